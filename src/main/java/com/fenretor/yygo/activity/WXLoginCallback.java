/*
 * Completes a WeChat-linked login for WXLoginActivity. The reply is parsed with fastjson into a
 * JsonResult whose data list is parsed again into one UserLoginInfo. On code 201 the account and
 * profile fields go into preferences, the new-user and registered flags are set, the sign-in is
 * logged, and the photo and sign services are bound. Code -201 dismisses the loading view and
 * shows the server's message, and a network error shows a fixed toast.
 */
package com.fenretor.yygo.activity;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.bean.JsonResult;
import com.fenretor.yygo.bean.UserLoginInfo;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;
import com.fenretor.yygo.analytics.StatsTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信登录回调事件处理类
 */
final class WXLoginCallback implements HttpCallback {
	// 声明变量
	private WXLoginActivity activity;

	// 构造方法初始化
	WXLoginCallback(WXLoginActivity wxLoginActivity) {
		this.activity = wxLoginActivity;
	}

	@Override
	public void onError(int errorCode, int requestTag) {
		Toast.makeText(activity, "抱歉，登录失败", Toast.LENGTH_SHORT).show();
		WXLoginActivity.dismissLoading(activity);
	}

	@Override
	public void onResult(final HttpTask httpTask, int jobId) {
		String json = httpTask.getResult();
		// The list only ever holds the single parsed record, read back as element 0.
		List<UserLoginInfo> userLoginInfo = new ArrayList<UserLoginInfo>();
		// 字符串转json
		JsonResult jsonResult = JSON.parseObject(json, JsonResult.class);
		String statusCode = jsonResult.getCode();
		String message = jsonResult.getMessage();

		// The data list is parsed on every reply, before the status is checked.
		userLoginInfo.add(JSON.parseObject(jsonResult.getDataList(), UserLoginInfo.class));

		// A status other than 201 or -201 changes nothing and leaves the loading view up.
		if (statusCode.equals("201")) {
			String unionId = userLoginInfo.get(0).getUnionid();
			String wxPassword = userLoginInfo.get(0).getPassword();
			String username = userLoginInfo.get(0).getUsername();
			String nickname = userLoginInfo.get(0).getNickname();
			String age = userLoginInfo.get(0).getAge();
			String sex = userLoginInfo.get(0).getSex();
			String usermotto = userLoginInfo.get(0).getUsermotto();
			String userbusiness = userLoginInfo.get(0).getUserbusiness();
			String photo = userLoginInfo.get(0).getPhoto();
			int newuser = userLoginInfo.get(0).getNewuser();
			Log.d("WXLogin", "newuser = " + newuser);

			PreferenceUtil.putValue(activity.getApplicationContext(), "username", username);
			// The password from the reply is stored as verify, next to the server's username.
			PreferenceUtil.putValue(activity.getApplicationContext(), "verify", wxPassword);
			PreferenceUtil.putValue(activity.getApplicationContext(), "nickname", nickname);
			if (CommonUtils.isBlank(age)) {
				PreferenceUtil.putValue(activity.getApplicationContext(), "age", "暂无");
			} else {
				PreferenceUtil.putValue(activity.getApplicationContext(), "age", age);
			}

			// A blank photo is stored as an empty string, while the other blank fields get a fixed
			// placeholder.
			if (CommonUtils.isBlank(photo)) {
				PreferenceUtil.putValue(activity.getApplicationContext(), "photo", "");
			} else {
				PreferenceUtil.putValue(activity.getApplicationContext(), "photo", photo);
			}

			if (CommonUtils.isBlank(sex)) {
				PreferenceUtil.putValue(activity.getApplicationContext(), "sex", "暂无");
			} else {
				PreferenceUtil.putValue(activity.getApplicationContext(), "sex", sex);
			}

			if (CommonUtils.isBlank(usermotto)) {
				PreferenceUtil.putValue(activity.getApplicationContext(), "signature", "暂无");
			} else {
				PreferenceUtil.putValue(activity.getApplicationContext(), "signature", usermotto);
			}

			if (CommonUtils.isBlank(userbusiness)) {
				PreferenceUtil.putValue(activity.getApplicationContext(), "business", "暂无");
			} else {
				PreferenceUtil.putValue(activity.getApplicationContext(), "business", userbusiness);
			}

			// Any value other than 1 marks an existing user and also clears the success flag.
			if (newuser == 1) {
				AppPrefs.getInstance(activity.getApplicationContext()).setNewUser(true);
			} else {
				AppPrefs.getInstance(activity.getApplicationContext()).setNewUser(false);
				AppPrefs.getInstance(activity.getApplicationContext()).setSuccess(false);
			}
			StatsTracker.signIn(username);
			// Records a bound state of 1 on the activity before either service is bound.
			WXLoginActivity.markServiceBound(activity, 1);
			AppPrefs.getInstance(activity.getApplicationContext()).setRegistered(false);
			AppPrefs.getInstance(activity.getApplicationContext()).setRegistered(false);
			// Both services share the activity's connection, and BIND_AUTO_CREATE creates each one
			// if it is not running; the loading view is not dismissed on this path.
			activity.bindService(activity.photoServiceIntent, activity.connection, Context.BIND_AUTO_CREATE);
			activity.bindService(activity.sginServiceIntent, activity.connection, Context.BIND_AUTO_CREATE);

		} else if (statusCode.equals("-201")) {
			WXLoginActivity.dismissLoading(activity);
			Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
