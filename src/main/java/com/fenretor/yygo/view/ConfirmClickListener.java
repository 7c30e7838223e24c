/*
 * On click, trims firstEdit's text into the dialog's firstText, posts it as a Message's obj to
 * firstHandler, then dismisses the dialog.
 */
package com.fenretor.yygo.view;

import android.os.Message;
import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	private StatusInputDialog dialog;

	ConfirmClickListener(StatusInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.firstText = dialog.firstEdit.getText().toString().trim();
		Message msg = new Message();
		msg.obj = dialog.firstText;
		// firstHandler is null until setFirstHandler runs, so it must be set before this button
		// can be clicked.
		dialog.firstHandler.sendMessage(msg);
		dialog.dismiss();
	}
}
