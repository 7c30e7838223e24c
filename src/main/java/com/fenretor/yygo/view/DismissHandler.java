/*
 * Dismisses the dialog it was built with whenever any message reaches it, on the handler's looper
 * thread.
 */
package com.fenretor.yygo.view;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {
	private PromptDialog dialog;
	DismissHandler(PromptDialog aDialog) {
		this.dialog = aDialog;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		this.dialog.dismiss();
	}
}
