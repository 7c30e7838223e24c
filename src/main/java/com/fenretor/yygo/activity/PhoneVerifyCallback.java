/*
 * Handles the reply to the request that sends a verification code for UserPhoneVerification: every
 * outcome dismisses the progress dialog, code 201 needs nothing more, and code -201, a JSON error
 * or a network error shows a toast.
 */
package com.fenretor.yygo.activity;

import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证回调事件处理类
 */
final class PhoneVerifyCallback implements HttpCallback {
	// 声明变量
	private UserPhoneVerification verification;

	// 构造方法初始化
	PhoneVerifyCallback(UserPhoneVerification userPhoneVerification) {
		this.verification = userPhoneVerification;
	}
	
	@Override
	public void onError(int errorCode, int requestTag) {
		// 给用户一个验证提示
		Toast.makeText(verification, "网络异常，验证失败", Toast.LENGTH_SHORT).show();
		verification.dismissProgressDialog();
	}
	
	@Override
	public void onResult(HttpTask httpTask, int requestTag) {
		try {
			// Dismissed first so the dialog closes even when parsing fails; the later dismiss
			// calls repeat it.
			verification.dismissProgressDialog();
			// 获取服务器端返回的Json字符串
			String json = httpTask.getResult();
			// 将字符串转成json对象
			JSONObject jsonObject = new JSONObject(json);
			String code = jsonObject.getString("code");
			// Codes other than 201 and -201 are ignored without a message.
			if (code.equals("201")) {
				
			} else if (code.equals("-201")) {
				verification.dismissProgressDialog();
				Toast.makeText(verification, "发送失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// 给用户一个验证提示
			Toast.makeText(verification, "请检查用户名或验证码是否正确", 
					Toast.LENGTH_SHORT).show();
			verification.dismissProgressDialog();
		}
	}
}
