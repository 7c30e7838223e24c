/*
 * Delivers message 600 from LeftMenuFragment.saveSignInInfo to refreshSignInText on the handler's
 * Looper thread. Any other message code does nothing.
 */
package com.fenretor.yygo.sidemenu;

import android.os.Handler;
import android.os.Message;

final class MenuHandler extends Handler {
	private LeftMenuFragment owner;

	MenuHandler(LeftMenuFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 600:
			this.owner.refreshSignInText();
			break;
		}
	}
}
