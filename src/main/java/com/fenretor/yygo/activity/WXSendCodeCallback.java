/*
 * Handles the reply to the request that sends a code for WXLoginActivity: the loading view is
 * dismissed on every outcome, 201 needs nothing more, and -201, a JSON error or a network error
 * shows a toast.
 */
package com.fenretor.yygo.activity;

import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码回调事件处理类
 */
final class WXSendCodeCallback implements HttpCallback {
	// 声明变量
	private WXLoginActivity activity;

	// 构造方法初始化
	WXSendCodeCallback(WXLoginActivity wxLoginActivity) {
		this.activity = wxLoginActivity;
	}

	@Override
	public void onError(int errorCode, int requestTag) {
		Toast.makeText(activity, "抱歉，发送失败", Toast.LENGTH_SHORT).show();
		WXLoginActivity.dismissLoading(activity);
	}

	@Override
	public void onResult(HttpTask httpTask, int requestTag) {
		try {
			// Dismissed before parsing so the loading view closes even when the reply is bad.
			WXLoginActivity.dismissLoading(activity);
			String json = httpTask.getResult();
			JSONObject jsonObject = new JSONObject(json);
			String code = jsonObject.getString("code");
			// Any other code is ignored without a message.
			if (code.equals("201")) {

			} else if (code.equals("-201")) {
				WXLoginActivity.dismissLoading(activity);
				Toast.makeText(activity, "发送失败", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity, "请检查用户名或验证码是否正确", Toast.LENGTH_SHORT).show();
			WXLoginActivity.dismissLoading(activity);
		}
	}
}
