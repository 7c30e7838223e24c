/*
 * Handles the sign-in status reply for WelcomeActivity; onError only logs. onResult parses the
 * body as JSON, copies the strings of each "result" element into the activity's fields, and saves
 * them through PreferenceUtil and AppPrefs. When there are several elements, each one overwrites
 * the last, so the final element's values are kept.
 */
package com.fenretor.yygo.activity;

import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SignInResultCallback implements HttpCallback {
	private WelcomeActivity activity;

	SignInResultCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onError(int errorCode, int requestTag) {
		// Only the error code is logged, not the request tag.
		Log.d("WelcomeActivity", "getContent错误信息：".concat(String.valueOf(errorCode)));
	}

	@Override
	public final void onResult(HttpTask task, int requestTag) {
		String result = task.getResult();
		try {
			JSONObject jsonObject = new JSONObject(result);

			// getInt makes "code" a required number: if it is missing or not numeric, the outer
			// catch skips every element.
			jsonObject.getInt("code");
			JSONArray resultArray = jsonObject.getJSONArray("result");

			if (resultArray.length() > 0) {
				for (int i = 0; i < resultArray.length(); i++) {
					JSONObject resultJSONObject = resultArray.getJSONObject(i);
					// A failure inside one element is caught here. Fields already set for that
					// element keep their values, the rest of it is skipped, and the loop goes on.
					try {
						activity.cumulativeTimes = resultJSONObject.getString("cumulativetimes");
						activity.signInTimes = resultJSONObject.getString("signintimes");
						activity.awardAmount = resultJSONObject.getString("awardamount");
						activity.newUser = resultJSONObject.getString("newuser");
						activity.alreadySignIn = resultJSONObject.getString("alreadysignin");
						
						PreferenceUtil.putValue(
								activity.getApplicationContext(),
								"cumulativetimes", activity.cumulativeTimes);
						PreferenceUtil.putValue(
								activity.getApplicationContext(), "signintimes",
								activity.signInTimes);
						// "0" is stored in place of the amount whenever CommonUtils.isBlank(awardAmount) holds.
						if (CommonUtils.isBlank(activity.awardAmount)) {
							PreferenceUtil.putValue(
									activity.getApplicationContext(),
									"awardamount", "0");
						} else {
							PreferenceUtil.putValue(
									activity.getApplicationContext(),
									"awardamount", activity.awardAmount);
						}
						
						// Only the exact string "1" marks a new user; any other value, "0"
						// included, clears the flag.
						if(activity.newUser.equals("1")) {
							AppPrefs.getInstance(activity.getApplicationContext()).setNewUser(true);
						} else {
							AppPrefs.getInstance(activity.getApplicationContext()).setNewUser(false);
						}
						
						if(activity.alreadySignIn.equals("0")) {
							AppPrefs.getInstance(activity.getApplicationContext()).setCouldSign(true);
						} else {
							// Any alreadysignin value other than "0" turns signing off and also
							// clears the signed flag.
							AppPrefs.getInstance(activity.getApplicationContext()).setCouldSign(false);
							AppPrefs.getInstance(activity.getApplicationContext()).setSigned(false);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The raw response is logged after parsing, whether the parse succeeded or not.
		Log.d("WelcomeActivity", "签到信息：" + result);
	}

}
