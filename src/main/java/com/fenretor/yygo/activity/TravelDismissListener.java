/*
 * Closes TravelActivity's alert dialog on click and does nothing else, unlike the confirm
 * listener, which also refreshes the side menu.
 */
package com.fenretor.yygo.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class TravelDismissListener implements OnClickListener{
	private TravelActivity activity;
	TravelDismissListener(TravelActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.alertDialog.dismiss();
	}
}
