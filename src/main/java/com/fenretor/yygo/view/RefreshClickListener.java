/*
 * On click, passes its stored PullToRefreshListView to the static refreshList, so that instance is
 * refreshed rather than the clicked view.
 */
package com.fenretor.yygo.view;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	private PullToRefreshListView listView;

	RefreshClickListener(PullToRefreshListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View view) {
		PullToRefreshListView.refreshList(this.listView);
	}
}
