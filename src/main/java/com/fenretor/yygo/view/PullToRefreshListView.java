/*
 * A plain ListView with one added entry point: the package-level static refreshList calls the
 * private refresh, which runs invalidateViews so each visible row is rebuilt; the class holds no
 * state of its own.
 */
package com.fenretor.yygo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list whose refresh is started by a click forwarded from RefreshClickListener.
 */
public class PullToRefreshListView extends ListView {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Refreshes the list: every visible row is rebuilt from the adapter's current data.
	 */
	private void refresh() {
		invalidateViews();
	}

	/**
	 * Lets RefreshClickListener reach the private refresh().
	 */
	static void refreshList(PullToRefreshListView listView) {
		listView.refresh();
	}
}
