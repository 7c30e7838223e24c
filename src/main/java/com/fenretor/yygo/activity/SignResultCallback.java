/*
 * Handles the reply to a sign request, which is JSON with code, message and result fields. Code
 * 201 counts as success. On success, each object in the result array is parsed into the activity,
 * the sign data is saved, signing is marked as no longer possible and the server message is
 * toasted. Any other code only toasts the message. Network errors and unparsable replies are only
 * logged.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SignResultCallback implements HttpCallback {
	
	private SignActivity signActivity;
	
	SignResultCallback(SignActivity signActivity) {
		this.signActivity = signActivity;
	}
	
	@Override
	public final void onError(int errorCode, int requestTag) {
		Log.d("SignActivity", "getContent错误信息：" + errorCode);
	}
	
	@Override
	public final void onResult(HttpTask task, int requestTag) {
		String result = task.getResult();
		try {
			JSONObject json = new JSONObject(result);
			int code = json.getInt("code");
			String message = json.getString("message");
			if (code == 201) {
				JSONArray resultArray = json.getJSONArray("result");
				if (resultArray.length() > 0) {
					for (int i = 0; i < resultArray.length(); i++) {
						JSONObject resultJson = resultArray.getJSONObject(i);
						SignActivity.parseSignResult(this.signActivity, resultJson);
						this.signActivity.saveSignData();
						AppPrefs prefs = AppPrefs.getInstance(this.signActivity);
						prefs.setCouldSign(false);
						// The toast sits inside the loop, so it appears once per element; two
						// results give two toasts.
						Toast.makeText(this.signActivity, message, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(this.signActivity, message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
