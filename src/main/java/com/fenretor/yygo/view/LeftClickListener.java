/*
 * Forwards a click to leftClick() on the TopBarView's listener field, which must be non-null by
 * then.
 */
package com.fenretor.yygo.view;

import android.view.View;

final class LeftClickListener implements View.OnClickListener {

	private TopBarView topBar;

	LeftClickListener(TopBarView topBarView) {
		this.topBar = topBarView;
	}

	@Override
	public final void onClick(View view) {
		topBar.listener.leftClick();
	}
}
