/*
 * Dismisses the StatusInputDialog it holds on click; unlike SecondConfirmClickListener it sends
 * nothing to secondHandler.
 */
package com.fenretor.yygo.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	private StatusInputDialog dialog;

	CloseClickListener(StatusInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
