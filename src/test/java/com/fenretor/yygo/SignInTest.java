/*
 * Robolectric tests of the daily sign-in screen. Each test resets the stub server and the app's
 * singletons through TestHost.setUp, seeds the preference values the splash would have stored, and
 * launches SignActivity. It then reads the screen's TextViews, the latest toast, the stored prefs
 * and the stub server's request log. Sign-in runs against the stub server off the main thread, so
 * results are awaited with TestHost.waitFor rather than checked right after a click. The last test
 * pauses and resumes the map screen around the sign screen, as Android would.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenretor.yygo.activity.SignActivity;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.stubserver.StubServer;
import com.fenretor.yygo.todo.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The daily sign-in screen, opened from the side menu. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	/** A seeded user: signed in on 5 days, the last 3 (up to yesterday) in a row. */
	private static final String USER = "13800000000";

	/**
	 * The Robolectric application, shared as the Context for preferences and intents.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Runs first so the server's seed data and the cleared AppPrefs singleton are in place for
		// every test.
		TestHost.setUp();
		// Clears the cached drawable so that one test's avatar does not appear as the next test's
		// background.
		DrawableCache.setCachedDrawable(null);
	}

	/** Logged in, with the counts the splash stored at start. */
	private SignActivity openSignedInUser() {
		// Values are stored as strings; with cumulativetimes "5", signintimes "3" and awardamount
		// "5", the screen should show "5天", "3天" and "5元".
		PreferenceUtil.putValue(app, "username", USER);
		PreferenceUtil.putValue(app, "verify", "123456");
		PreferenceUtil.putValue(app, "cumulativetimes", "5");
		PreferenceUtil.putValue(app, "signintimes", "3");
		PreferenceUtil.putValue(app, "awardamount", "5");
		// launch idles the main looper, so the returned activity has already bound the stored
		// values.
		return TestHost.launch(new Intent(app, SignActivity.class));
	}

	/**
	 * Throws ClassCastException if the id does not name a TextView.
	 */
	private static String text(SignActivity sign, int id) {
		return ((TextView) sign.findViewById(id)).getText().toString();
	}

	@Test
	public void screenShowsTheStoredCountsOverTheAvatar() throws Exception {
		// A 30x20 JPEG is written to AppConfig.userPhotoPath before launch, so the activity finds
		// an avatar file when it is created.
		File avatar = new File(AppConfig.userPhotoPath);
		avatar.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(avatar);
		Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();

		SignActivity sign = openSignedInUser();
		assertEquals("5天", text(sign, R.id.cumulativedays));
		assertEquals("3天", text(sign, R.id.signindays));
		assertEquals("5元", text(sign, R.id.tv_award));
		// The width of 30, rather than the height of 20, shows the ImageView holds the decoded
		// file and not a resource.
		assertEquals(30, ((BitmapDrawable) ((ImageView) sign.findViewById(R.id.background_pic)).getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void nothingStoredShowsZerosOverTheDefaultBackground() {
		// Launched without openSignedInUser, so no counts and no avatar exist.
		SignActivity sign = TestHost.launch(new Intent(app, SignActivity.class));
		assertEquals("0天", text(sign, R.id.cumulativedays));
		assertEquals("0天", text(sign, R.id.signindays));
		assertEquals("0元", text(sign, R.id.tv_award));
		// getCreatedFromResId names the resource the drawable was inflated from, proving the
		// layout's default image is kept.
		assertEquals(R.drawable.person_bg_noshadow,
				shadowOf(((ImageView) sign.findViewById(R.id.background_pic)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void signingInStoresAndShowsTheNewCountsOnceADay() {
		SignActivity sign = openSignedInUser();
		sign.findViewById(R.id.btn_sign).performClick();
		// The toast is the signal that the server reply reached the main thread; the texts are
		// only checked after it appears.
		TestHost.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
		// Worked example: cumulative 5 becomes 6, consecutive 3 becomes 4, and the award 5 becomes
		// 6.
		assertEquals("6天", text(sign, R.id.cumulativedays));
		assertEquals("4天", text(sign, R.id.signindays));
		assertEquals("6元", text(sign, R.id.tv_award));
		assertEquals("4", PreferenceUtil.getValue(app, "signintimes", ""));
		// With the flag false, a later click is refused on the client without a request.
		assertFalse(AppPrefs.getInstance(app).isCouldSign());
		// The stub log line records method, host and path, and form body, so this proves the
		// username was posted.
		assertTrue(StubServer.logLines().stream().anyMatch(l -> l.contains("POST api.example/ourebike/index.php/Api/userSignIn {username=" + USER + "}")));

		sign.findViewById(R.id.btn_sign).performClick();
		// The second click waits for the refusal toast instead of the success one.
		TestHost.waitFor(() -> "今天已经签过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("6天", text(sign, R.id.cumulativedays));
		assertEquals("4", PreferenceUtil.getValue(app, "signintimes", ""));
		// The seeded 5 records plus the single one from the first click give 6, so the refused
		// click added no record on the server.
		assertEquals(6, StubData.signins().get(USER).size());
	}

	@Test
	public void longPressOnTheCodeSavesItToTheGallery() {
		SignActivity sign = openSignedInUser();
		// The folder lies under the external storage directory that TestHost.setUp points at
		// AppConfig's storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "示例相册/photo.jpg");
		// Deleting first means a non-empty file can only come from this long press.
		saved.delete();
		sign.findViewById(R.id.sign_imgview).performLongClick();
		// Checked without waitFor, so the save and its broadcast both happen inside the long-click
		// handler.
		assertTrue(saved.length() > 0);
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The newest broadcast must be the media scan for the saved file.
		Intent scan = broadcasts.get(broadcasts.size() - 1);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals(Uri.fromFile(saved), scan.getData());
		assertEquals("保存成功，可在相册中查看", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnTheSideMenuShowsTheNewSignCount() {
		// A launch after the first, with the user logged in; the controller is kept so the test
		// can pause and resume the map.
		ActivityController<TravelActivity> map = TestHost.mapLoggedIn(USER, "123456");
		TravelActivity travel = map.get();
		// The user button refreshes the menu's count from the server and opens the menu.
		travel.findViewById(R.id.user).performClick();
		TextView count = (TextView) travel.findViewById(R.id.Layout_signText);
		// The seeded user has 3 consecutive days, so the menu should read "已签3天" once the server
		// reply arrives.
		TestHost.waitFor(() -> "已签3天".equals(count.getText().toString()));

		travel.findViewById(R.id.Layout_sign).performClick();
		// Robolectric records the start request but does not run it, so the test launches the
		// intent itself below.
		Intent opened = TestHost.nextStarted();
		assertEquals(SignActivity.class.getName(), opened.getComponent().getClassName());
		// Paused before the sign screen is launched, as Android does when another activity covers
		// the map.
		map.pause();
		SignActivity sign = TestHost.launch(opened);
		sign.findViewById(R.id.btn_sign).performClick();
		TestHost.waitFor(() -> "4天".equals(text(sign, R.id.signindays)));
		sign.findViewById(R.id.top_bar_btn_back).performClick();
		// The back button finishes the sign screen, so control returns to the paused map.
		assertTrue(sign.isFinishing());

		map.resume();
		// Checked right after resume without waiting, so the menu's count is updated during the
		// resume itself.
		assertEquals("已签4天", count.getText().toString());
	}
}
