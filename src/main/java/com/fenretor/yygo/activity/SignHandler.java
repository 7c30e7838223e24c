/*
 * Handles messages for the sign screen. Message 600 reloads the sign data through loadSignData,
 * and any other message is ignored.
 */
package com.fenretor.yygo.activity;

import android.os.Handler;
import android.os.Message;

final class SignHandler extends Handler {
	
	private SignActivity signActivity;
	
	SignHandler(SignActivity signActivity) {
		this.signActivity = signActivity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 600:{
			this.signActivity.loadSignData();
			break;
		}
		}
	}
}
