/*
 * Holds process-wide state for the app. onCreate stores the instance, starts StartupManager, reads
 * the device ID and registers the IWXAPI handle with AppConfig.wxAppId. Static getters expose the
 * instance and the stored ID. isLoggedIn reads the saved "username" and "verify" values through
 * that instance, and logOut calls PreferenceUtil.clearPrefs, resets AppPrefs flags, signs off
 * StatsTracker and deletes the stored user photo.
 */
package com.fenretor.yygo.app;

import android.app.Application;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.buffer.DataFetcher;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.todo.AppConfig;

public class TravelApplication extends Application {

	private static TravelApplication instance;
	/**
	 * Holds "" until onCreate stores the TelephonyManager value, so getDeviceId2 returns whatever
	 * is stored at the moment of the call.
	 */
	private static String deviceId = "";
	public static IWXAPI wxApi;// 微信接口

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so the static getInstance() and isLoggedIn() have a context; both see null until
		// this line runs.
		instance = this;
		StartupManager.getInstance(this).start();
		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		deviceId = tm.getDeviceId();// 获取设备ID
		// The handle is created with the application instance stored above, and it is registered
		// under the same AppConfig.wxAppId that created it.
		wxApi = WXAPIFactory.createWXAPI(instance, AppConfig.wxAppId, true);
		wxApi.registerApp(AppConfig.wxAppId);
	}

	public static TravelApplication getInstance() {
		return instance;
	}

	public static String getDeviceId2() {
		return deviceId;
	}

	public void logOut() {
		PreferenceUtil.clearPrefs(getApplicationContext());

		// After the clear, these four AppPrefs flags are set to fixed values: new user, success
		// and signed become true, and could-sign becomes false.
		AppPrefs.getInstance(this).setNewUser(true);
		AppPrefs.getInstance(this).setSuccess(true);

		AppPrefs.getInstance(this).setSigned(true);
		AppPrefs.getInstance(this).setCouldSign(false);

		StatsTracker.signOff();

		new DataFetcher(instance).deleteFile(AppConfig.userPhotoRelativePath);

	}

	/**
	 * 判断用户登录状态
	 */
	@SuppressWarnings("static-access")
	public static boolean isLoggedIn() {
		Log.d("TravelApplication", "isLogin()");

		String username = (String) PreferenceUtil.getValue(instance, "username", "");
		String verify = (String) PreferenceUtil.getValue(instance, "verify", "");
		// Both stored strings must be non-empty; for example, username "a" with an empty verify
		// yields false.
		return !"".equals(username) && !"".equals(verify);

	}

}
