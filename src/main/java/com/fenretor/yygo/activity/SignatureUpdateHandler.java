/*
 * Applies a signature posted as a Message: the text form of msg.obj is shown in UserInfo's
 * signature view, saved under "signature", and "isupdate" is set true.
 */
package com.fenretor.yygo.activity;

import android.os.Handler;
import android.os.Message;

import com.fenretor.yygo.common.PreferenceUtil;

public final class SignatureUpdateHandler extends Handler {
	private UserInfo info;

	public SignatureUpdateHandler(UserInfo info) {
		this.info = info;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must not be null, since toString is called on it directly.
		String signature = msg.obj.toString();

		info.signatureText.setText(signature);
		PreferenceUtil.putValue(info.getApplicationContext(), "signature", signature);
		PreferenceUtil.putValue(info.getApplicationContext(), "isupdate", true);
	}
}
