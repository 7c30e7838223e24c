/*
 * Applies a nickname posted as a Message: the text form of msg.obj is shown in UserInfo's nickname
 * view, saved under "nickname", and "isupdate" is set true.
 */
package com.fenretor.yygo.activity;

import android.os.Handler;
import android.os.Message;

import com.fenretor.yygo.common.PreferenceUtil;

public final class NicknameUpdateHandler extends Handler {
	private UserInfo info;

	public NicknameUpdateHandler(UserInfo info) {
		this.info = info;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// msg.obj must not be null, since toString is called on it directly.
		String nickname = msg.obj.toString();

		info.nicknameText.setText(nickname);
		PreferenceUtil.putValue(info.getApplicationContext(), "nickname", nickname);
		PreferenceUtil.putValue(info.getApplicationContext(), "isupdate", true);
	}
}
