/*
 * On click, trims secondEdit's text into the dialog's secondText, posts it as a Message's obj to
 * secondHandler, then dismisses the dialog.
 */
package com.fenretor.yygo.view;

import android.os.Message;
import android.view.View;

final class SecondConfirmClickListener implements View.OnClickListener {

	private StatusInputDialog dialog;

	SecondConfirmClickListener(StatusInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.secondText = dialog.secondEdit.getText().toString().trim();
		Message msg = new Message();
		msg.obj = dialog.secondText;
		// secondHandler is null until setSecondHandler runs, so it must be set before this button
		// is clicked.
		dialog.secondHandler.sendMessage(msg);
		dialog.dismiss();
	}
}
