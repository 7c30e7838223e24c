/*
 * Turns a broadcast with one fixed action into a message for UserPhoneVerification's handler,
 * using the integer action extra as the message code.
 */
package com.fenretor.yygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

/**
 * 广播接收器
 */
final class PhotoDownloadReceiver extends BroadcastReceiver {
	// 声明变量
	private UserPhoneVerification verification;

	// 构造方法初始化
	PhotoDownloadReceiver(UserPhoneVerification userPhoneVerification) {
		this.verification = userPhoneVerification;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("WXDownLoadUserPhotoService", "onReceive()");
		if (intent.getAction().equals("com.winoroout.yygo.HELLO_WECHAT")) {
			Message message = new Message();
			// getInt returns 0 when the extra is absent, and 0 is never forwarded.
			int action = intent.getExtras().getInt("action");
			Log.d("WXDownLoadUserPhotoService", "action = " + action);
			if (action != 0) {
				message.what = action;
				verification.handler.sendMessage(message);	
			}
		}
	}
}
