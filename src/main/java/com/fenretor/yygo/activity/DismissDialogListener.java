/*
 * Click handler that dismisses the alertDialog field of the TravelActivity given to its
 * constructor, on any click.
 */
package com.fenretor.yygo.activity;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	private TravelActivity activity;

	DismissDialogListener(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.alertDialog.dismiss();
	}
}
