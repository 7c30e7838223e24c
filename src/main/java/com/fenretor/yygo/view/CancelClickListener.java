/*
 * Dismisses the StatusInputDialog given at construction when clicked, without reading or sending
 * any of its text.
 */
package com.fenretor.yygo.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	private StatusInputDialog dialog;

	CancelClickListener(StatusInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
