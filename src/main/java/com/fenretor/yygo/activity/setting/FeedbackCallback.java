/*
 * Turns the HTTP reply to a feedback submission into a toast on its SettingMMPActivity. A JSON
 * body whose integer "code" is 201 thanks the user and closes the screen. Any other code, or a
 * transport error, shows a failure message instead.
 */
package com.fenretor.yygo.activity.setting;

import android.widget.Toast;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONObject;

class FeedbackCallback implements HttpCallback {
	final SettingMMPActivity activity;

	FeedbackCallback(SettingMMPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(HttpTask task, int requestTag) {

		String body = task.getResult();
		// A body that is not JSON or lacks an integer "code" is logged and told as a failure.
		try {
			JSONObject json = new JSONObject(body);
			int code = json.getInt("code");
			// 201 is the only success value. For example, a body of {"code":200} still shows the
			// failure toast and leaves the screen open.
			if (code == 201) {
				Toast.makeText(activity, "提交成功，谢谢您的反馈", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity, "抱歉,提交失败", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "抱歉,提交失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onError(int errorCode, int requestTag) {
		// errorCode and requestTag are not read, so every transport failure gets the same network
		// hint.
		Toast.makeText(activity, "抱歉失败,请检查是否是网络原因", Toast.LENGTH_SHORT).show();
	}

}
