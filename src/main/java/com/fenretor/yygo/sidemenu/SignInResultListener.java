/*
 * Parses the sign-in reply for LeftMenuFragment. For each object in the "result" array, it copies
 * three string fields into the fragment and calls saveSignInInfo. Errors are only logged, and
 * malformed JSON stops parsing at that point; elements already handled stay saved.
 */
package com.fenretor.yygo.sidemenu;

import android.util.Log;

import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SignInResultListener implements HttpCallback {
	private LeftMenuFragment owner;

	SignInResultListener(LeftMenuFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onError(int errorCode, int requestTag) {
		Log.d("LeftSlidingMenuFragment", "getContent错误信息：" + errorCode);
	}

	@Override
	public final void onResult(HttpTask task, int requestTag) {
		String result = task.getResult();
		try {
			JSONObject jsonObject = new JSONObject(result);
			// "code" must be present and parse as an int, or the outer catch ends parsing before
			// anything is saved. Its value is not read.
			jsonObject.getInt("code");
			JSONArray jsonArray = jsonObject.getJSONArray("result");
			if (jsonArray.length() > 0) {
				for (int i = 0;; i++) {
					if (i >= jsonArray.length())
						break;
					JSONObject tempJSONObject = jsonArray.getJSONObject(i);// 取出数组中第i个Object
					// Fields are assigned in order, so a missing key stops the assignments there.
					// For example, a missing "signintimes" leaves signInTimes and awardAmount at
					// their earlier values while cumulativeTimes is already updated.
					// saveSignInInfo still runs afterwards.
					try {
						owner.cumulativeTimes = tempJSONObject.getString("cumulativetimes");
						owner.signInTimes = tempJSONObject.getString("signintimes");
						owner.awardAmount = tempJSONObject.getString("awardamount");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					owner.saveSignInInfo();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d("devlog", "签到信息：" + result);
	}
}
