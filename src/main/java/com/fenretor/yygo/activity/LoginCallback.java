/*
 * Finishes a phone-and-code login for UserPhoneVerification. On reply code 201 it saves the
 * account and profile fields into preferences, records the new-user state, logs the sign-in and
 * binds the sign service. It then either asks the activity's handler to close the screen, when
 * there is no photo, or binds the photo download service. Code -201, a JSON error and a network
 * error each show a toast and dismiss the progress dialog.
 */
package com.fenretor.yygo.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;
import com.fenretor.yygo.analytics.StatsTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆成功之后事件处理类
 */
final class LoginCallback implements HttpCallback {
	// 声明变量
	private UserPhoneVerification verification;

	// 构造方法初始化
	LoginCallback(UserPhoneVerification userPhoneVerification) {
		this.verification = userPhoneVerification;
	}
	
	@Override
	public void onError(int errorCode, int requestTag) {
		// 给用户一个登录提示
		Toast.makeText(verification, "抱歉，登录失败", Toast.LENGTH_SHORT).show();
		verification.dismissProgressDialog();
	}
	
	@Override
	public void onResult(HttpTask httpTask, int requestTag) {
		// 获取服务器端返回的json
		String json = httpTask.getResult();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// The code is read as a string, so a numeric 201 in the reply still matches; a code
			// other than 201 or -201 does nothing and leaves the dialog showing.
			String code = jsonObject.getString("code");
			if (code.equals("201")) {
				String nickname = jsonObject.getString("nickname");
				String age = jsonObject.getString("age");
				String sex = jsonObject.getString("sex");
				String usermotto = jsonObject.getString("usermotto");
				String userbusiness = jsonObject.getString("userbusiness");
				String photo = jsonObject.getString("photo");
				// Every field is read before anything is saved, so a missing or non-numeric key
				// throws into the catch with no preference written.
				int newUser = jsonObject.getInt("newuser");

				// The activity's phone and password fields are stored under username and verify.
				PreferenceUtil.putValue(verification.getApplicationContext(), "username", verification.phone);
				PreferenceUtil.putValue(verification.getApplicationContext(), "verify", verification.password);
				PreferenceUtil.putValue(verification.getApplicationContext(), "nickname", nickname);
				// 数据错误过滤
				if (CommonUtils.isBlank(age)) {
					PreferenceUtil.putValue(verification.getApplicationContext(), "age", "暂无");
				} else {
					PreferenceUtil.putValue(verification.getApplicationContext(), "age", age);
				}
				if (CommonUtils.isBlank(sex)) {
					PreferenceUtil.putValue(verification.getApplicationContext(), "sex", "暂无");
				} else {
					PreferenceUtil.putValue(verification.getApplicationContext(), "sex", sex);
				}
				if (CommonUtils.isBlank(usermotto)) {
					PreferenceUtil.putValue(verification.getApplicationContext(), "signature", "暂无");
				} else {
					PreferenceUtil.putValue(verification.getApplicationContext(), "signature", usermotto);
				}
				if (CommonUtils.isBlank(userbusiness)) {
					PreferenceUtil.putValue(verification.getApplicationContext(), "business", "暂无");
				} else {
					PreferenceUtil.putValue(verification.getApplicationContext(), "business", userbusiness);
				}
				// Any value other than 1, including 0, marks an existing user and also clears the
				// success flag.
				if (newUser == 1) {
					AppPrefs.getInstance(verification.getApplicationContext()).setNewUser(true);
				} else {
					AppPrefs.getInstance(verification.getApplicationContext()).setNewUser(false);
					AppPrefs.getInstance(verification.getApplicationContext()).setSuccess(false);
				}
				
				if (CommonUtils.isBlank(photo)) {
					PreferenceUtil.putValue(verification.getApplicationContext(), "photo", "");
				} else {
					PreferenceUtil.putValue(verification.getApplicationContext(), "photo", photo);
				}
				StatsTracker.signIn(verification.phone);
				AppPrefs.getInstance(verification.getApplicationContext()).setRegistered(false);
				verification.serviceBound = 1;
				// Both this bind and the photo bind use the same serviceConnection;
				// BIND_AUTO_CREATE creates the service if it is not running.
				verification.bindService(verification.sginIntent, 
						verification.serviceConnection, Context.BIND_AUTO_CREATE);
				// The dialog is dismissed before either branch, so the photo download runs without
				// it.
				verification.dismissProgressDialog();
				if (CommonUtils.isBlank(photo)) {
					// 没有头像时直接关闭当前Activity
					verification.handler.sendEmptyMessage(1000);
				} else {
					Log.d("WXDownLoadUserPhotoService", "执行下载图片service");
					verification.bindService(verification.downloadIntent, 
							verification.serviceConnection, Context.BIND_AUTO_CREATE);
				}
			} else if (code.equals("-201")) {
				// 给用户一个登录提示
				Toast.makeText(verification, "用户名或验证码错误", Toast.LENGTH_SHORT).show();
				verification.dismissProgressDialog();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// 给用户一个验证提示
			Toast.makeText(verification, "请检查用户名或验证码是否正确", Toast.LENGTH_SHORT).show();
			verification.dismissProgressDialog();
		}
	}
}
