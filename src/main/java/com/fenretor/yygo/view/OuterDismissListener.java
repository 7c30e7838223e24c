/*
 * Dismisses the dialog when the outerLayout it is attached to in StatusInputDialog.onCreate is
 * clicked.
 */
package com.fenretor.yygo.view;

import android.view.View;

final class OuterDismissListener implements View.OnClickListener {

	private StatusInputDialog dialog;

	OuterDismissListener(StatusInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
