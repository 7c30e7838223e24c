/*
 * Holds a city row's name and letter-header views for reuse by SortModelAdapter.
 */
package com.fenretor.yygo.adapter;

import android.widget.TextView;

/**
 * 城市列表项目ViewHolder
 */
final class SortViewHolder {
	
	TextView nameText;
	
	TextView letterText;
}
