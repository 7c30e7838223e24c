/*
 * Replaces the height the parent offers with an AT_MOST spec of the largest size a MeasureSpec can
 * carry, so ListView measures every row and takes their total height as its own; the width spec
 * passes through unchanged.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView for use inside a ScrollView: it measures itself tall enough for all its rows, so it
 * never scrolls on its own and the ScrollView scrolls the whole page.
 */
public class ListViewForScrollView extends ListView {

	public ListViewForScrollView(Context context) {
		super(context);
	}

	public ListViewForScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Asks for as much height as the rows need. The size is shifted right by 2 because the top two
	 * bits of a MeasureSpec hold its mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
