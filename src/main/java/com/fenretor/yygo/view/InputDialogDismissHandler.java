/*
 * Sending any message to this handler closes the StatusInputDialog it was built with, on the
 * looper of the thread that built the handler.
 */
package com.fenretor.yygo.view;

import android.os.Handler;
import android.os.Message;

/**
 * Dismisses the dialog on any message, whatever the message contains.
 */
final class InputDialogDismissHandler extends Handler {

	private StatusInputDialog dialog;

	InputDialogDismissHandler(StatusInputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		dialog.dismiss();
	}
}
