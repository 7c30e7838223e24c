/*
 * Drives both login routes from the map under Robolectric. Phone login types a number, clicks
 * send-code, reads the six-digit code from the stub server's log and submits it. WeChat login
 * clicks the WeChat button and launches WXEntryActivity with the intent the app started; the
 * static answer and unionid in WXAPIFactory decide what happens next. Each test checks what was
 * stored in preferences, what reached the stub server, and the screen the app returns to. tearDown
 * restores the WXAPIFactory statics and clears the cached avatar and its file so that tests do not
 * affect each other.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenretor.yygo.activity.ShopInfoDetail;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.activity.UserPhoneVerification;
import com.fenretor.yygo.activity.WXLoginActivity;
import com.fenretor.yygo.activity.wxapi.WXEntryActivity;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.chargermap.LocationManager;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.stubserver.StubServer;
import com.fenretor.yygo.todo.AppConfig;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Phone login and WeChat login, from the map's user button, with the SMS code read from the server's log. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<TravelActivity> mapController;
	private TravelActivity map;
	private ActivityController<UserPhoneVerification> loginController;
	private UserPhoneVerification login;
	private IntentForResult loginRequest;
	/**
	 * The unionid held by WXAPIFactory before the test; tearDown restores it because tests change
	 * that static.
	 */
	private String unionid;

	@Before
	public void setUp() {
		TestHost.setUp();
		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
		unionid = WXAPIFactory.userUnionid;
		// The splash starts the location service before it opens the map.
		LocationManager.getInstance(app);
		// The map is built and fully set up here, logged out, and it is the activity every test
		// returns to.
		mapController = Robolectric.buildActivity(TravelActivity.class).setup();
		map = mapController.get();
	}

	@After
	public void tearDown() {
		WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_OK;
		WXAPIFactory.userUnionid = unionid;
		// Clearing the cached drawable and deleting the avatar file means a later isFile check
		// passes only if that test's login downloaded the file again.
		DrawableCache.setCachedDrawable(null);
		new File(AppConfig.userPhotoPath).delete();
	}

	/** The map's user button, logged out: the login screen opens for a result. */
	private void openLoginFromUserButton() {
		map.findViewById(R.id.user).performClick();
		openLogin(shadowOf(map).getNextStartedActivityForResult());
	}

	private void openLogin(IntentForResult request) {
		loginRequest = request;
		assertEquals(UserPhoneVerification.class.getName(), request.intent.getComponent().getClassName());
		// The login screen is built from the request's own intent, so extras such as Flag and the
		// shop reach it.
		loginController = Robolectric.buildActivity(UserPhoneVerification.class, request.intent).setup();
		login = loginController.get();
	}

	/** What Android does when the login screen has finished: its result reaches the map. */
	private void returnToMap() {
		assertTrue(login.isFinishing());
		// Both the result code and the data intent go to the map, and then the looper runs so the
		// map can act on them.
		shadowOf(map).receiveResult(loginRequest.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		TestHost.idleFor(100);
	}

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Clicks the screen's send-code button and reads the code the phone is sent from the server's log. */
	private static String requestCode(Activity screen, int button, String phone) {
		// Only log lines written after this point are searched, so a code sent for an earlier
		// request is never returned.
		int seen = StubServer.logLines().size();
		screen.findViewById(button).performClick();
		// \D* skips any non-digits after the phone number, and the group takes the next six
		// digits; a line for another phone does not match.
		Pattern sms = Pattern.compile("SMS to " + phone + ": \\D*(\\d{6})");
		String[] code = new String[1];
		TestHost.waitFor(() -> {
			List<String> lines = StubServer.logLines();
			for (String line : lines.subList(seen, lines.size())) {
				Matcher m = sms.matcher(line);
				// A later match replaces an earlier one, so the newest code among the new lines
				// wins; the wait ends once any code is found.
				code[0] = m.find() ? m.group(1) : code[0];
			}
			return code[0] != null;
		});
		return code[0];
	}

	/** Another 6-digit code than the one given. */
	private static String wrong(String code) {
		// Adds one and wraps within six digits: 123456 gives 123457 and 999999 gives 000000, so
		// the result always differs from code.
		return String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
	}

	/** Waits for the app to start an activity of that type and answers its intent. */
	private static Intent waitForStart(Class<? extends Activity> type) {
		Intent[] found = new Intent[1];
		TestHost.waitFor(() -> {
			Intent next = TestHost.nextStarted();
			// Intents of other types started meanwhile are passed over until one of the wanted
			// type appears.
			if (next != null && next.getComponent().getClassName().equals(type.getName())) {
				found[0] = next;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The texts of the latest dialog while it shows. */
	private static List<String> dialogTexts() {
		List<String> texts = new ArrayList<String>();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dismissed dialog yields an empty list, so the contains checks tell whether the
		// progress dialog still shows.
		if (dialog != null && dialog.isShowing()) {
			collect(dialog.getWindow().getDecorView(), texts);
		}
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		// The instanceof check in the loop condition makes a plain view end the recursion once its
		// own text is taken.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	private String pref(String key) {
		return (String) PreferenceUtil.getValue(app, key, "");
	}

	/** The user taps WeChat on the login screen and answers in WeChat; WeChat hands its answer to the app. */
	private void signInWithWeChat() {
		login.findViewById(R.id.login_weixin_login).performClick();
		assertTrue(dialogTexts().contains("微信跳转中..."));
		// The login screen is paused while WXEntryActivity is in front and resumed after it,
		// following the activity lifecycle.
		loginController.pause();
		ActivityController<WXEntryActivity> entry = Robolectric.buildActivity(WXEntryActivity.class, waitForStart(WXEntryActivity.class)).setup();
		// WXEntryActivity finishes as soon as it has passed the answer on.
		assertTrue(entry.get().isFinishing());
		loginController.resume();
	}

	/** The map (singleTask) is brought back by the app's start of it; logged in, its user button opens the side menu. */
	private void backOnMapLoggedIn(Intent mapIntent, String name) {
		// Because the map is singleTask, the app's start of it arrives as a new intent to the
		// existing map rather than as a new activity.
		mapController.pause().newIntent(mapIntent).resume();
		assertTrue(TravelApplication.isLoggedIn());
		map.findViewById(R.id.user).performClick();
		TestHost.idleFor(100);
		assertTrue(map.a().e());
		assertEquals(name, text(map, R.id.user_name));
	}

	@Test
	public void loginScreenEnablesButtonsOnlyForFullInputAndTellsWhenOffline() {
		openLoginFromUserButton();
		View getCode = login.findViewById(R.id.login_get_sms_code);
		View loginButton = login.findViewById(R.id.login_phone_login);
		assertEquals("验证手机", text(login, R.id.top_bar_title));
		assertFalse(getCode.isEnabled());
		assertFalse(loginButton.isEnabled());
		// Ten digits leave send-code disabled; the eleventh digit enables it.
		type(login, R.id.login_phone_number, "1380000000");
		assertFalse(getCode.isEnabled());
		type(login, R.id.login_phone_number, "13800000000");
		assertTrue(getCode.isEnabled());
		// A five-digit code keeps login disabled; six digits together with a full number enable
		// it.
		type(login, R.id.login_phone_password, "12345");
		assertFalse(loginButton.isEnabled());
		type(login, R.id.login_phone_password, "123456");
		assertTrue(loginButton.isEnabled());
		// Shortening the number again disables both buttons, so the login button depends on the
		// number as well as on the code.
		type(login, R.id.login_phone_number, "1380000000");
		assertFalse(getCode.isEnabled());
		assertFalse(loginButton.isEnabled());
		assertFalse(dialogTexts().toString().contains("网络不可用"));

		ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, opening the login screen again shows a dialog saying the network
		// is unavailable.
		shadowOf(network).setActiveNetworkInfo(null);
		openLoginFromUserButton();
		assertTrue(dialogTexts().toString().contains("网络不可用"));
	}

	@Test
	public void getCodeCountsDownAndTheServerSendsACodeButNotToAWrongNumber() {
		openLoginFromUserButton();
		type(login, R.id.login_phone_number, "17012345678");
		// This number is refused before any request: a toast shows, and the button keeps its label
		// because no countdown starts.
		login.findViewById(R.id.login_get_sms_code).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertEquals("获取验证码", text(login, R.id.login_get_sms_code));

		type(login, R.id.login_phone_number, "13800000000");
		assertEquals(6, requestCode(login, R.id.login_get_sms_code, "13800000000").length());
		assertTrue(text(login, R.id.login_get_sms_code).matches("等待\\d+秒"));
		// 61 seconds of looper time lets the countdown run out; the button then reads 验证 instead
		// of its first label.
		TestHost.idleFor(61000);
		assertEquals("验证", text(login, R.id.login_get_sms_code));
		// The refused number never appears in an SMS line of the server log.
		for (String line : StubServer.logLines()) {
			assertFalse(line, line.contains("SMS to 17012345678"));
		}
	}

	@Test
	public void phoneLoginFromUserButtonStoresTheUserAndOpensTheSideMenu() {
		// The user uploaded an avatar earlier.
		StubData.getUser("13800000000").put("photo", "avatar_13800000000.png");
		openLoginFromUserButton();
		type(login, R.id.login_phone_number, "13800000000");
		String code = requestCode(login, R.id.login_get_sms_code, "13800000000");
		type(login, R.id.login_phone_password, code);
		login.findViewById(R.id.login_phone_login).performClick();
		TestHost.waitFor(login::isFinishing);

		assertEquals("13800000000", pref("username"));
		assertEquals(code, pref("verify"));
		assertTrue(TestHost.sentOverTls("api.example/app/index.php/Api/userlogin"));
		assertEquals("小骑", pref("nickname"));
		assertEquals("28", pref("age"));
		assertEquals("男", pref("sex"));
		assertEquals("骑行让生活更美好", pref("signature"));
		assertEquals("软件工程师", pref("business"));
		assertEquals("avatar_13800000000.png", pref("photo"));
		assertTrue(new File(AppConfig.userPhotoPath).isFile());
		// The sign-in counters may be stored after the screen has finished, so the test waits for
		// them.
		TestHost.waitFor(() -> "5".equals(pref("cumulativetimes")));
		assertEquals("3", pref("signintimes"));

		returnToMap();
		// The side menu shows (a() is the SlidingMenu, e() tells whether the menu shows).
		assertTrue(map.a().e());
		assertEquals("小骑", text(map, R.id.user_name));
	}

	@Test
	public void phoneLoginForAShopDetailOpensItAndAWrongCodeIsRefused() {
		ShopItemInfo shop = new ShopItemInfo();
		shop.setShopId("1");
		shop.setmShopName("绿源电动车维修店");
		// The intent the map's info window builds for a shop while logged out.
		Intent intent = new Intent(map, UserPhoneVerification.class).putExtra("Flag", 4000).putExtra("shopinfodetail", shop);
		map.startActivityForResult(intent, 4000);
		openLogin(shadowOf(map).getNextStartedActivityForResult());

		type(login, R.id.login_phone_number, "13912345678");
		String code = requestCode(login, R.id.login_get_sms_code, "13912345678");
		// A wrong code is refused with a toast; the screen stays open and nobody is logged in.
		type(login, R.id.login_phone_password, wrong(code));
		login.findViewById(R.id.login_phone_login).performClick();
		TestHost.waitFor(() -> "用户名或验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(TravelApplication.isLoggedIn());

		type(login, R.id.login_phone_password, code);
		login.findViewById(R.id.login_phone_login).performClick();
		TestHost.waitFor(login::isFinishing);
		assertEquals("13912345678", pref("username"));
		// After the first login, the new number is also a user on the stub server.
		assertEquals("13912345678", StubData.getUser("13912345678").getString("username"));

		returnToMap();
		// Once the login result arrives, the map starts ShopInfoDetail with request code 11 for
		// the same shop id.
		IntentForResult detail = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(ShopInfoDetail.class.getName(), detail.intent.getComponent().getClassName());
		assertEquals(11, detail.requestCode);
		assertEquals("1", ((ShopItemInfo) detail.intent.getSerializableExtra("shopinfodetail")).getShopId());
	}

	@Test
	public void weChatLoginOfABoundAccountIsBackOnTheMapLoggedIn() {
		// The WeChat user signed in on the phone is the one bound to 13800000000.
		WXAPIFactory.userUnionid = "oWxUnion0001xiaoqi";
		openLoginFromUserButton();
		signInWithWeChat();
		// A bound account goes straight back to the map and stores the bound phone and its code.
		Intent back = waitForStart(TravelActivity.class);
		assertEquals("13800000000", pref("username"));
		assertEquals("123456", pref("verify"));
		backOnMapLoggedIn(back, "小骑");
	}

	@Test
	public void weChatLoginOfANewAccountBindsAPhoneAndIsBackOnTheMap() {
		openLoginFromUserButton();
		signInWithWeChat();
		Intent bindIntent = waitForStart(WXLoginActivity.class);
		// An unbound account makes the app fetch the WeChat user's info and open the bind screen
		// with that unionid.
		assertTrue(TestHost.sentOverTls("service.example/ebike/interface/wechat/getWxUserInfo.do"));
		assertEquals(WXAPIFactory.userUnionid, bindIntent.getStringExtra("unionid"));
		WXLoginActivity bind = Robolectric.buildActivity(WXLoginActivity.class, bindIntent).setup().get();
		// Both bind buttons start disabled, as the buttons on the login screen do.
		assertFalse(bind.findViewById(R.id.send_code_button).isEnabled());
		assertFalse(bind.findViewById(R.id.bind_button).isEnabled());

		type(bind, R.id.phone_edit, "13912345678");
		String code = requestCode(bind, R.id.send_code_button, "13912345678");
		assertTrue(text(bind, R.id.send_code_button).matches("等待\\d+秒"));
		type(bind, R.id.password_edit, wrong(code));
		bind.findViewById(R.id.bind_button).performClick();
		TestHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(TravelApplication.isLoggedIn());

		type(bind, R.id.password_edit, code);
		bind.findViewById(R.id.bind_button).performClick();
		Intent back = waitForStart(TravelActivity.class);
		assertEquals("13912345678", pref("username"));
		// Binding went over TLS. The loop requires that an account's unionid matches the current
		// one exactly when its username is the new number, so only that account was bound.
		assertTrue(TestHost.sentOverTls("api.example/ebike/interface/wechat/bindWxUser.do"));
		for (com.alibaba.fastjson.JSONObject account : StubData.table("wxaccounts")) {
			assertEquals(account.getString("unionid").equals(WXAPIFactory.userUnionid), "13912345678".equals(account.getString("username")));
		}
		backOnMapLoggedIn(back, "微信用户");
	}

	@Test
	public void cancellingInWeChatOrLeavingTheBindScreenLeavesTheLoginScreenAsItWas() {
		// The user cancels in WeChat.
		WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
		openLoginFromUserButton();
		type(login, R.id.login_phone_number, "13800000000");
		int seen = StubServer.logLines().size();
		signInWithWeChat();
		assertFalse(dialogTexts().contains("微信跳转中..."));
		assertFalse(login.isFinishing());
		assertEquals("13800000000", text(login, R.id.login_phone_number));
		assertTrue(login.findViewById(R.id.login_get_sms_code).isEnabled());
		// A cancel sends nothing to the server, leaves the login screen and its typed number as
		// they were, and logs no one in.
		assertEquals(seen, StubServer.logLines().size());
		assertFalse(TravelApplication.isLoggedIn());

		// A new WeChat account opens the bind screen; the user backs out of it.
		WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_OK;
		signInWithWeChat();
		assertTrue(dialogTexts().contains("微信跳转中..."));
		// The bind controller is created first, then the login screen is paused and the bind
		// screen set up, in the order Android would move them.
		ActivityController<WXLoginActivity> bind = Robolectric.buildActivity(WXLoginActivity.class, waitForStart(WXLoginActivity.class));
		loginController.pause();
		bind.setup();
		bind.get().findViewById(R.id.top_bar_btn_back).performClick();
		assertTrue(bind.get().isFinishing());
		// Backing out finishes the bind screen, which is torn down fully before the login screen
		// resumes.
		bind.pause().stop().destroy();
		loginController.resume();
		// On resume the progress dialog is gone and the typed number remains.
		assertFalse(dialogTexts().contains("微信跳转中..."));
		assertFalse(login.isFinishing());
		assertEquals("13800000000", text(login, R.id.login_phone_number));
	}
}
