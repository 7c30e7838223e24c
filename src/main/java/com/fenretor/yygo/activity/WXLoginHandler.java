/*
 * Ends the WeChat login flow: every message dismisses the loading view of WXLoginActivity, and
 * messages 5003, 5004 and 5005 then open TravelActivity, while other codes only dismiss.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 登陆之后跳转的界面
 */
final class WXLoginHandler extends Handler {
	// 声明变量
	private WXLoginActivity activity;

	// 构造方法初始化
	WXLoginHandler(WXLoginActivity wxLoginActivity) {
		this.activity = wxLoginActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The intent is built for every message but used only by the three codes.
		Intent it = new Intent(activity, TravelActivity.class);
		WXLoginActivity.dismissLoading(activity);
		switch (msg.what) {
		case 5003:
			activity.startActivity(it);
			break;
		case 5004:
			activity.startActivity(it);
			break;
		case 5005:
			activity.startActivity(it);
			break;
		default:
			break;
		}
	}
}
