/*
 * Holds a garage row's two text views so GarageAdapter can reuse them.
 */
package com.fenretor.yygo.adapter;

import android.widget.TextView;

/**
 * 用户车辆ViewHolder
 */
final class GarageViewHolder {
	
	TextView brandText;
	
	TextView dateText;
}
