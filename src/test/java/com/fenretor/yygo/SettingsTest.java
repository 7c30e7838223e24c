/*
 * Drives the settings screen under Robolectric the way a user reaches it: each test starts the
 * splash screen, follows the intent it starts to the map, and clicks the side menu's settings row.
 * A login is faked by writing the stored user name, key and nickname straight into preferences.
 * The server is the in-process stub, whose tables (versions, feedback) the tests seed and read
 * back. TestHost supplies the setup, the polling on the looper, the launch of the next started
 * intent and the collection of visible texts. setUp must run before each test so that openMap's
 * splash-then-map path holds.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenretor.yygo.activity.FeedBackActivity;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.activity.WelcomeActivity;
import com.fenretor.yygo.activity.setting.SettingActivity;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.todo.AppConfig;
import com.umeng.update.UpdateDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Settings, opened from the side menu: its rows, help and about, the update check, feedback and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Before
	public void setUp() {
		TestHost.setUp();
		// Marks the app as already launched once, which is the case openMap's splash-then-map path
		// is written for.
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
	}

	/**
	 * Writes only the three values a login leaves in preferences and sends nothing to the stub
	 * server, so a screen sees a logged-in user only by reading these keys when it is created.
	 */
	private static void logIn() {
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "username", "13800000000");
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "verify", "123456");
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "nickname", "小骑");
	}

	/** A launch after the first: the splash, then the map it opens. */
	private static TravelActivity openMap() {
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// A one-slot array lets the lambda keep the intent it polls for, since a captured local
		// must be effectively final.
		final Intent[] next = new Intent[1];
		// The splash does not start the map at once, so this polls until some started intent
		// appears instead of reading it a single time.
		TestHost.waitFor(() -> (next[0] = TestHost.nextStarted()) != null);
		return TestHost.launch(next[0]);
	}

	/** Clicks a view and opens the screen it asks for. */
	private static <T extends Activity> T open(Activity from, int id) {
		from.findViewById(id).performClick();
		// nextStarted gives the intent the click started, and launching it builds that activity,
		// handed back as whatever T the caller expects.
		return TestHost.launch(TestHost.nextStarted());
	}

	/** The side menu's settings row. */
	private static SettingActivity openSettings(TravelActivity map) {
		return open(map, R.id.Layout_setting);
	}

	@Test
	public void settingsShowsItsRowsAndLogOutOnlyWhenLoggedIn() {
		TravelActivity map = openMap();
		// Settings is reopened from the same map for each check, so every check reads a fresh
		// screen that rereads the stored login.
		List<String> texts = TestHost.visibleTexts(openSettings(map));
		assertTrue(texts.containsAll(Arrays.asList("设置", "意见反馈", "常见问题", "检查更新", "关于")));
		assertFalse(texts.contains("退出登录"));
		logIn();
		assertTrue(TestHost.visibleTexts(openSettings(map)).contains("退出登录"));
		// Emptied earlier, the name and key come back from storage as new strings: logged out.
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "username", new String(""));
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "verify", new String(""));
		assertFalse(TestHost.visibleTexts(openSettings(map)).contains("退出登录"));
	}

	@Test
	public void helpAndAboutShowTheirPagesAndBackLeaves() throws Exception {
		SettingActivity settings = openSettings(openMap());
		String[][] pages = {{"help", "常见问题"}, {"about", "关于"}};
		for (String[] page : pages) {
			Activity screen = open(settings, page[0].equals("help") ? R.id.help_id : R.id.about_id);
			assertTrue(TestHost.visibleTexts(screen).contains(page[1]));
			String url = shadowOf((WebView) screen.findViewById(R.id.activity_webview)).getLastLoadedUrl();
			assertEquals("file:///android_asset/setting/views/" + page[0] + ".html", url);
			// The shadow WebView records the loaded URL but renders nothing, so the title is
			// checked in the asset file itself.
			String html = new String(screen.getAssets().open("setting/views/" + page[0] + ".html").readAllBytes(), "UTF-8");
			assertTrue(html.contains("<title>" + page[1] + "</title>"));
			// Only a key-down is sent, and the screen is expected to be finishing after it.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void oneBackInHelpGoesBackOnePage() {
		Activity help = open(openSettings(openMap()), R.id.help_id);
		WebView web = (WebView) help.findViewById(R.id.activity_webview);
		// Three pushes leave a history of help, about, help, so the web view has a page to go back
		// to and back must not close the screen.
		for (String page : new String[] {"help", "about", "help"}) {
			shadowOf(web).pushEntryToHistory("file:///android_asset/setting/views/" + page + ".html");
		}
		// A device's web view hands both halves of a press to its key listener; Robolectric's hands none.
		View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
		// Both halves of one press are delivered, as on a device, and exactly one goBack must
		// follow, so the listener may act on only one of them.
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		}
		assertEquals(1, shadowOf(web).getGoBackInvocations());
	}

	@Test
	public void updateCheckSaysLatestOrShowsTheUpdateDialog() {
		SettingActivity settings = openSettings(openMap());
		// The first check runs against the versions table as set up, and the toast proves it
		// offers nothing newer.
		settings.findViewById(R.id.update_id).performClick();
		// The progress dialog is taken right after the click, while it is still showing.
		Dialog checking = ShadowDialog.getLatestDialog();
		assertTrue(checking.isShowing());
		TestHost.waitFor(() -> "已经是最新版本了！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(checking.isShowing());
		// No started intent means the update screen was not opened.
		assertNull(TestHost.nextStarted());

		JSONObject newer = new JSONObject();
		newer.put("version_code", 2);
		newer.put("version_name", "1.1");
		newer.put("update_log", "地图更快");
		// A row with version_code 2 makes the stub report a newer version, so the next check must
		// start the update dialog activity.
		StubData.table("versions").add(newer);
		settings.findViewById(R.id.update_id).performClick();
		final Intent[] next = new Intent[1];
		TestHost.waitFor(() -> (next[0] = TestHost.nextStarted()) != null);
		assertEquals(UpdateDialogActivity.class.getName(), next[0].getComponent().getClassName());
		TestHost.launch(next[0]);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The title joins the fixed prefix to the new row's version_name, "1.1".
		assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
	}

	@Test
	public void feedbackIsSentThankedAndKeptByTheServer() {
		FeedBackActivity feedback = open(openSettings(openMap()), R.id.feedback_id);
		assertTrue(TestHost.visibleTexts(feedback).contains("提交"));
		((EditText) feedback.findViewById(R.id.account_line_three_input)).setText("地图上的充电桩不全");
		((EditText) feedback.findViewById(R.id.account_line_four_input)).setText("13800000000");
		// The top bar's right button submits the form.
		feedback.findViewById(R.id.top_bar_btn_right).performClick();
		TestHost.waitFor(() -> "提交成功，谢谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(feedback.isFinishing());
		// The stub stores what was posted, so these field names, feedback and contactway, are the
		// ones the screen sends.
		JSONObject kept = StubData.table("feedback").get(0);
		assertEquals("地图上的充电桩不全", kept.getString("feedback"));
		assertEquals("13800000000", kept.getString("contactway"));
	}

	@Test
	public void feedbackNeedsTextAndBackLeaves() {
		FeedBackActivity feedback = open(openSettings(openMap()), R.id.feedback_id);
		((EditText) feedback.findViewById(R.id.account_line_four_input)).setText("13800000000");
		feedback.findViewById(R.id.top_bar_btn_right).performClick();
		// A fixed 1000 ms of idling replaces waiting for a toast, so that any request sent anyway
		// would have time to reach the stub table.
		TestHost.idleFor(1000);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(StubData.table("feedback").isEmpty());
		assertFalse(feedback.isFinishing());
		feedback.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(feedback.isFinishing());
		// Leaving by back still reports RESULT_OK to the caller.
		assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
	}

	@Test
	public void updateCheckWithNoAnswerSaysTimeOut() {
		// With the versions table emptied, the check ends on its timeout toast and the progress
		// dialog is closed.
		StubData.table("versions").clear();
		SettingActivity settings = openSettings(openMap());
		settings.findViewById(R.id.update_id).performClick();
		TestHost.waitFor(() -> "更新超时！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Compares the resource the drawable was created from, as recorded by the Robolectric shadow,
	 * with the default user icon; a drawable not made from that resource does not match.
	 */
	private static boolean showsDefaultAvatar(TravelActivity map) {
		return shadowOf(((ImageView) map.findViewById(R.id.user_photo)).getDrawable()).getCreatedFromResId() == R.drawable.ic_default_user;
	}

	@Test
	public void logOutForgetsTheUserAndTheAvatarAndTheMapOpensLoggedOut() throws Exception {
		logIn();
		// The login stored the avatar the user uploaded earlier.
		StubData.getUser("13800000000").put("photo", "avatar_13800000000.png");
		// Stores the avatar beforehand, so that the map opened next shows it instead of the
		// default icon.
		assertTrue(DrawableCache.downloadAvatar("http://service.example/ourebike/Uploads/avatar_13800000000.png"));
		TravelActivity before = openMap();
		assertFalse(showsDefaultAvatar(before));
		SettingActivity settings = openSettings(before);
		// Log out must clear the stored name and key, set the new-user flag, clear the sign flag,
		// delete the file at AppConfig.userPhotoPath and start the map again.
		settings.findViewById(R.id.exit_travel_id).performClick();
		assertEquals("", PreferenceUtil.getValue(settings, "username", ""));
		assertEquals("", PreferenceUtil.getValue(settings, "verify", ""));
		assertTrue(AppPrefs.getInstance(settings).isNewUser());
		assertFalse(AppPrefs.getInstance(settings).isCouldSign());
		assertFalse(new File(AppConfig.userPhotoPath).exists());

		// The intent started by log out opens a map that must show the logged-out user button,
		// name and avatar.
		TravelActivity map = TestHost.launch(TestHost.nextStarted());
		assertEquals(R.drawable.user_notlogin_selector,
				shadowOf(map.findViewById(R.id.user).getBackground()).getCreatedFromResId());
		assertEquals("点击登录", ((TextView) map.findViewById(R.id.user_name)).getText().toString());
		assertTrue(showsDefaultAvatar(map));

		// The next user has no photo: the user button shows the side menu with the default avatar.
		PreferenceUtil.putValue(map, "username", "13900000000");
		PreferenceUtil.putValue(map, "verify", "654321");
		// On a logged-in map the user button opens the side menu with the new name and, since this
		// user has no photo, the default avatar, so nothing of the previous user's avatar remains.
		map.findViewById(R.id.user).performClick();
		assertEquals("13900000000", ((TextView) map.findViewById(R.id.user_name)).getText().toString());
		assertTrue(showsDefaultAvatar(map));
	}
}
