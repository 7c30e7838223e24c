/*
 * HorizontalScrollView that fills its single LinearLayout child from a ValueItemAdapter, asking
 * for every item's view at once.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal strip of hourly rows. The layout must give it exactly one LinearLayout child; each
 * setAdapter call replaces that child's rows with one row per adapter item.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setAdapter(ValueItemAdapter adapter) {
		LinearLayout row = (LinearLayout) getChildAt(0);
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			// convertView is always null, so the adapter builds a new view for every item on each
			// call, and all rows exist at once.
			row.addView(adapter.getView(i, null, row));
		}
	}
}
