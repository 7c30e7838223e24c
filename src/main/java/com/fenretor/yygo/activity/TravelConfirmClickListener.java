/*
 * On confirm, refreshes the user info in the side menu, calls slidingMenu.a(true), then dismisses
 * TravelActivity's alert dialog.
 */
package com.fenretor.yygo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.fenretor.yygo.sidemenu.LeftMenuFragment;

final class TravelConfirmClickListener implements OnClickListener{
	private TravelActivity activity;
	TravelConfirmClickListener(TravelActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		((LeftMenuFragment) activity.listFragment).refreshUserInfo();
		activity.slidingMenu.a(true);
		activity.alertDialog.dismiss();
	}
}
