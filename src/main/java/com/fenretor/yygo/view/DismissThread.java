/*
 * Posts one empty message to the dialog's dismiss handler with the given delay; the thread returns
 * at once and the handler's queue does the waiting.
 */
package com.fenretor.yygo.view;

import android.os.Message;

final class DismissThread extends Thread {
	private PromptDialog dialog;
	private final int delayMillis;
	DismissThread(PromptDialog aDialog, int delay) {
		this.dialog = aDialog;
		this.delayMillis = delay;
	}
	
	@Override
	public final void run() {
		Message msg = new Message();
		this.dialog.dismissHandler.sendMessageDelayed(msg, delayMillis);
	}
}
