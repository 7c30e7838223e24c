/*
 * Signs a user in with a phone number and SMS code, or starts a WeChat sign-in. Text watchers on
 * the two fields are attached in onCreate after both buttons are disabled. onClick checks the
 * network, then sends the code or login request through NetRequestUtil to codeCallback or
 * loginCallback, behind a progress dialog. dismissProgressDialog or onResume later closes that
 * dialog. The broadcast receiver registered in onCreate and the service binding marked by
 * serviceBound are both released in onDestroy.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.fenretor.yygo.R;
import com.fenretor.yygo.activity.sgin.service.SginService;
import com.fenretor.yygo.activity.wxapi.service.WXDownLoadUserPhotoService;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.NetworkUtil;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.PromptDialog;
import com.fenretor.yygo.view.TopBarView;

public class UserPhoneVerification extends Activity implements
		View.OnClickListener {

	private ImageView wechatLoginImage;

	private TopBarView topBar;

	private CodeCountDownTimer countDownTimer;

	EditText phoneEdit;
	EditText passwordEdit;
	TextView loginButton;
	TextView getCodeButton;

	/**
	 * Last values read from the fields when a button was tapped.
	 */
	String phone = "";
	String password = "";
	/**
	 * Filled from the launching Intent's "Flag" and "shopinfodetail" extras; flag defaults to 0
	 * and shopItem is null when the extra is absent.
	 */
	int flag = 0;
	ShopItemInfo shopItem;

	Intent downloadIntent;

	/**
	 * 1 marks serviceConnection as bound; onDestroy unbinds only then, since unbinding a
	 * connection that was never bound throws IllegalArgumentException.
	 */
	int serviceBound = 0;
	Intent sginIntent;

	private TextWatcher phoneWatcher = new PhoneTextWatcher(this);
	private TextWatcher passwordWatcher = new PhoneCodeTextWatcher(this);

	final void disableLoginButton() {
		loginButton.setEnabled(false);
		loginButton.setBackgroundResource(R.drawable.disable);

	}

	/**
	 * Disables login as well, so a disabled code button never leaves the login button enabled.
	 */
	final void disableGetCodeButton() {
		disableLoginButton();
		getCodeButton.setEnabled(false);
		getCodeButton.setBackgroundResource(R.drawable.disable);
	}

	/**
	 * Each showProgressDialog call overwrites this reference, so dismissProgressDialog closes only
	 * the most recent dialog.
	 */
	Dialog progressDialog = null;

	private void showProgressDialog(final String message) {
		progressDialog = new PromptDialog(UserPhoneVerification.this, R.layout.town_tips,
				R.style.mm_feedback_dialog, 202, message, null);
		progressDialog.show();
	}

	private void showNoNetworkDialog() {
		PromptDialog informDialog = new PromptDialog(
				UserPhoneVerification.this, R.layout.town_inform,
				R.style.mm_feedback_dialog, 203, null);
		informDialog.show();
	}

	// Closes the progress dialog if one has been shown
	void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Code requests report to codeCallback and login requests to loginCallback.
	 */
	private HttpCallback codeCallback = new PhoneVerifyCallback(this);
	private HttpCallback loginCallback = new LoginCallback(this);
	Handler handler = new PhoneVerifyHandler(this);
	ServiceConnection serviceConnection = new EmptyServiceConnection(this);

	private BroadcastReceiver receiver = new PhotoDownloadReceiver(this);

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.login_get_sms_code: {
			// Without a network only the inform dialog shows, and nothing is sent.
			if (!NetworkUtil.getInstance().isConnected(getApplicationContext())) {
				showNoNetworkDialog();
				break;
			}
			phone = phoneEdit.getText().toString();
			// An invalid number stops here, before the countdown starts or any request goes out.
			if (CommonUtils.isValidMobile(phone) == false) {
				Toast.makeText(UserPhoneVerification.this, "请输入正确的手机号",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// 60000 ms with 1000 ms ticks is a 60-second countdown with one tick per second; the
			// timer is kept so onDestroy can cancel it.
			countDownTimer = new CodeCountDownTimer(this, 60000, 1000);
			countDownTimer.start();
			showProgressDialog("正在发送验证码...");
			StringBuffer urlstr = new StringBuffer("http://api.example/app/index.php/Api/userVerify");
			// The body is form-style username=<phone>, with the number concatenated as typed.
			String parameters = "username=" + phone;
			NetRequestUtil.getInstance().sendRequest(urlstr.toString(),
					1, parameters, codeCallback, 0);

			break;
		}
		case R.id.login_phone_login: {
			if (!NetworkUtil.getInstance().isConnected(getApplicationContext())) {
				showNoNetworkDialog();
				break;
			}
			// Unlike the code branch, this one does not validate the number with isValidMobile.
			showProgressDialog("正在登录...");
			password = passwordEdit.getText().toString();
			phone = phoneEdit.getText().toString();

			StringBuffer urlstr = new StringBuffer("https://api.example/app/index.php/Api/userlogin");
			String parameters = "username=" + phone + "&" + "password="
					+ password;

			NetRequestUtil.getInstance().sendRequest(urlstr.toString(),
					1, parameters, loginCallback, 0);

			break;
		}

		case R.id.login_weixin_login:
			// The dialog stays open while the WeChat request is handled elsewhere; onResume
			// decides whether to keep it.
			showProgressDialog("微信跳转中...");

			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "";
			TravelApplication.wxApi.sendReq(req);

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mm_phoneverification);

		flag = getIntent().getIntExtra("Flag", 0);
		shopItem = (ShopItemInfo) getIntent().getSerializableExtra(
				"shopinfodetail");

		topBar = (TopBarView) findViewById(R.id.top_bar);
		topBar.setListener(new UserPhoneTitleListener(this));
		topBar.setTitle("验证手机");
		topBar.setRightButtonVisibility(View.GONE);

		phoneEdit = (EditText) findViewById(R.id.login_phone_number);
		passwordEdit = (EditText) findViewById(R.id.login_phone_password);
		getCodeButton = (TextView) findViewById(R.id.login_get_sms_code);
		loginButton = (TextView) findViewById(R.id.login_phone_login);
		wechatLoginImage = (ImageView) findViewById(R.id.login_weixin_login);
		wechatLoginImage.setOnClickListener(this);
		// Both buttons start disabled before the watchers are attached below.
		disableLoginButton();
		disableGetCodeButton();
		loginButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		phoneEdit.addTextChangedListener(phoneWatcher);
		passwordEdit.addTextChangedListener(passwordWatcher);

		// The user is warned at once, but the screen stays usable and each tap checks the network
		// again.
		if (!NetworkUtil.getInstance().isConnected(this)) {
			showNoNetworkDialog();
		}

		downloadIntent = new Intent(UserPhoneVerification.this,
				WXDownLoadUserPhotoService.class);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.winoroout.yygo.HELLO_WECHAT");
		// Only broadcasts for this action from senders holding the named permission reach the
		// receiver; it must be unregistered in onDestroy.
		registerReceiver(receiver, intentFilter,
				"appdev.broadcast.permission", null);

		sginIntent = new Intent(UserPhoneVerification.this, SginService.class);
	}

	@Override
	protected void onDestroy() {
		// Cancels the countdown so it stops ticking after the screen is gone, releases the
		// receiver registered in onCreate, and unbinds the service only when serviceBound says it
		// is bound.
		super.onDestroy();
		if (countDownTimer != null)
			countDownTimer.cancel();
		unregisterReceiver(receiver);

		if (serviceBound == 1) {
			unbindService(serviceConnection);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.pause(this);
		StatsTracker.pageEnd("UserPhoneVerification");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppPrefs.getInstance(UserPhoneVerification.this).getStateCode() == 5000) {
			// Back from a WeChat sign-in: the dialog stays while its answer is fetched, this once.
			AppPrefs.getInstance(UserPhoneVerification.this).setStateCode(0);
		} else {
			// Every other resume closes whatever progress dialog a tap left open.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
		StatsTracker.resume(this);
		StatsTracker.pageStart("UserPhoneVerification");

	}
}
