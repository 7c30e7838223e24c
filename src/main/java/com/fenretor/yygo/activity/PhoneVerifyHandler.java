/*
 * Closes UserPhoneVerification once login work ends. Every message first sets the activity's
 * result to its flag value, adding the shopItem extra when the flag is 4000. Messages 1000, 5003,
 * 5004 and 5005 then dismiss the progress dialog and finish.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * 手机号验证Handler
 */
final class PhoneVerifyHandler extends Handler {
	// 声明变量
	private UserPhoneVerification verification;

	// 构造方法初始化
	PhoneVerifyHandler(UserPhoneVerification userPhoneVerification) {
		this.verification = userPhoneVerification;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The result goes back with the finish below: the map reads its Flag back as the result
		// code, 4000 opening the shop detail and 4001 the side menu.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		if (verification.flag == 4000) {
			bundle.putSerializable("shopinfodetail", verification.shopItem);
			intent.putExtras(bundle);
		}
		// Set before the switch, so even an unknown message code overwrites the result while
		// leaving the screen open.
		verification.setResult(verification.flag, intent);
		switch (msg.what) {
		case 1000:
			verification.dismissProgressDialog();
			verification.finish();
			break;
		case 5003:
			verification.dismissProgressDialog();
			verification.finish();
			break;
		case 5004:
			verification.dismissProgressDialog();
			verification.finish();
			break;
		case 5005:
			verification.dismissProgressDialog();
			verification.finish();
			break;
		default:
			break;
		}
	}
}
