/*
 * Dismisses the dialog when the contentLayout it is attached to in StatusInputDialog.onCreate is
 * clicked.
 */
package com.fenretor.yygo.view;

import android.view.View;

final class ContentDismissListener implements View.OnClickListener {

	private StatusInputDialog dialog;

	ContentDismissListener(StatusInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
