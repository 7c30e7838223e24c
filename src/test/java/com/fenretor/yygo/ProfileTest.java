/*
 * Exercises the profile screen reached from the map's side menu. A login is written straight into
 * preferences, the map is launched, and a tap on the menu avatar opens UserInfo. Dialogs, popups,
 * web pages and started screens are found through Robolectric shadows and answered by hand, and
 * returnResult passes a finished screen's result back as Android would. An avatar change goes from
 * camera or gallery to CropImage and then to an upload seen in StubData. Edits set the isupdate
 * flag, and going back to the map sends them to the server.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.activity.UserInfo;
import com.fenretor.yygo.activity.setting.SettingMMPActivity;
import com.fenretor.yygo.activity.setting.WebViewEx;
import com.fenretor.yygo.bussiness.cameracrop.CropImage;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.stubserver.StubServer;
import com.fenretor.yygo.todo.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** The profile, opened from the side menu: view, edit, avatar from camera or gallery, sync to the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	/**
	 * The account whose server record StubData.getUser reads in the upload and sync tests.
	 */
	private static final String USER = "13800000000";

	private Context app;
	private TravelActivity map;

	@Before
	public void setUp() {
		TestHost.setUp();
		app = RuntimeEnvironment.getApplication();
		// A device with an SD card, and no avatar left from an earlier run of the app.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Also run before each test, so a file left by a crashed run does not show as an avatar.
		forgetAvatar();
		AppPrefs.getInstance(app).setFirstLaunch(false);
		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
		// Registered under the media store's authority, so the camera request's output Uri is
		// handled by MediaStoreHost.
		Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
	}

	/**
	 * The device's media store, as far as a camera request needs it: Android hands a file Uri in
	 * EXTRA_OUTPUT to it (for apps that target an SDK before 30) and passes the camera the content
	 * Uri it names the file by; the camera writes the picture through that Uri.
	 */
	public static final class MediaStoreHost extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// The file path becomes a query parameter of a content Uri; opening that Uri for
			// writing then writes straight to the path.
			Uri content = Uri.parse("content://media/external/file").buildUpon().appendQueryParameter("path", path).build();
			shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(content, () -> {
				try {
					return new FileOutputStream(path);
				} catch (FileNotFoundException e) {
					throw new IllegalStateException(e);
				}
			});
			Bundle out = new Bundle();
			// Only call does work; the other operations give empty answers.
			out.putParcelable(Intent.EXTRA_STREAM, content);
			return out;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The avatar file and its decoded copy outlive a test; none is left for the next one. */
	@After
	public void forgetAvatar() {
		new File(AppConfig.userPhotoPath).delete();
		DrawableCache.setCachedDrawable(null);
	}

	/** What a login stores: the account and the server's profile fields. */
	private void logIn(String username) {
		PreferenceUtil.putValue(app, "username", username);
		PreferenceUtil.putValue(app, "verify", "123456");
		PreferenceUtil.putValue(app, "nickname", "小骑");
		PreferenceUtil.putValue(app, "sex", "男");
		PreferenceUtil.putValue(app, "age", "28");
		PreferenceUtil.putValue(app, "signature", "骑行让生活更美好");
		PreferenceUtil.putValue(app, "business", "软件工程师");
		// Starts false, so any true seen later comes from an edit.
		PreferenceUtil.putValue(app, "isupdate", false);
	}

	/** The map, then the avatar in its side menu: the profile (request 102). */
	private UserInfo openProfile() {
		// The map is launched whole, so its menu and the profile share the login written above.
		map = TestHost.launch(new Intent(app, TravelActivity.class));
		map.findViewById(R.id.user_photo).performClick();
		// The menu avatar starts UserInfo, which is launched from that very Intent.
		return TestHost.launch(TestHost.nextStarted());
	}

	/** Android's part when a started screen finishes: its result goes back to the screen that asked. */
	private static void returnResult(Activity from, Activity to) {
		// Fails unless the screen finished; its own Intent stands for the request, with its result
		// code and data.
		assertTrue(from.isFinishing());
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		TestHost.idleFor(10);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Object pref(String key) {
		// Absent keys read as an empty string.
		return PreferenceUtil.getValue(RuntimeEnvironment.getApplication(), key, "");
	}

	/** The first view in the tree that matches. */
	private static View find(View root, Predicate<View> match) {
		// Depth-first, parent before children, so the first match in layout order wins.
		if (match.test(root)) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), match);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static View withText(View root, String text) {
		return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
	}

	private static NumberPicker wheel(View root) {
		return (NumberPicker) find(root, v -> v instanceof NumberPicker);
	}

	/** A picture as a camera or gallery app makes it: one colour, as JPEG or PNG. */
	private static File picture(File file, int width, int height, String format) throws Exception {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// Every pixel gets one colour, so any crop of the picture looks the same.
				image.setRGB(x, y, 0x3366CC);
			}
		}
		file.getParentFile().mkdirs();
		// ImageIO.write returns false when no writer handles the format.
		assertTrue(ImageIO.write(image, format, file));
		return file;
	}

	/** Taps the avatar, then the sheet's row; the request that row sends, or null. */
	private static Intent tapSheetRow(UserInfo info, String row) {
		info.findViewById(R.id.userinfo_avatar_img).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		withText(sheet.getWindow().getDecorView(), row).performClick();
		// The sheet must close once a row is tapped; null comes back when the row started nothing.
		assertFalse(sheet.isShowing());
		return TestHost.nextStarted();
	}

	/** The camera or gallery app answers with a picture it made; the crop is saved. */
	private void changeAvatar(UserInfo info, boolean camera) throws Exception {
		Intent request = tapSheetRow(info, camera ? "拍照" : "从相册选择");
		Intent answer = null;
		if (camera) {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
			Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			File shot = picture(new File(app.getCacheDir(), "shot.jpg"), 640, 480, "jpg");
			// Writing through the output Uri puts the JPEG in the file the app named, as a camera
			// app would; the camera's answer then carries no data.
			try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
				out.write(Files.readAllBytes(shot.toPath()));
			}
		} else {
			assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
			// The gallery answers with a file Uri of a 300 by 500 PNG under DCIM.
			answer = new Intent().setData(Uri.fromFile(picture(
					new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "pick.png"), 300, 500, "png")));
		}
		shadowOf(info).receiveResult(request, Activity.RESULT_OK, answer);
		// Either source leads to CropImage, whose save result is handed back to the profile.
		Intent cropRequest = TestHost.nextStarted();
		assertEquals(CropImage.class.getName(), cropRequest.getComponent().getClassName());
		CropImage crop = TestHost.launch(cropRequest);
		withText(crop.getWindow().getDecorView(), "保存").performClick();
		returnResult(crop, info);
	}

	@Test
	public void profileShowsTheStoredUser() throws Exception {
		logIn(USER);
		picture(new File(AppConfig.userPhotoPath), 120, 120, "jpg");
		UserInfo info = openProfile();
		List<String> texts = TestHost.visibleTexts(info);
		// The screen title is the first visible text.
		assertEquals("个人信息", texts.get(0));
		for (String shown : new String[] { USER, "小骑", "男", "28", "骑行让生活更美好", "软件工程师" }) {
			assertTrue(shown + " in " + texts, texts.contains(shown));
		}
		Drawable avatar = ((ImageView) info.findViewById(R.id.userinfo_avatar_img)).getDrawable();
		// The avatar shown is the 120-pixel file written before the screen opened.
		assertEquals(120, ((BitmapDrawable) avatar).getBitmap().getWidth());
	}

	@Test
	public void blankFieldsAndNoAvatarShowTheDefaults() {
		logIn(USER);
		// A "null" string and a blank signature both show "未设置".
		PreferenceUtil.putValue(app, "sex", "null");
		PreferenceUtil.putValue(app, "signature", " ");
		UserInfo info = openProfile();
		assertEquals("未设置", text(info, R.id.userinfo_sex_text));
		assertEquals("未设置", text(info, R.id.userinfo_signature_text));
		Drawable avatar = ((ImageView) info.findViewById(R.id.userinfo_avatar_img)).getDrawable();
		// With no avatar file, the default resource drawable is shown.
		assertEquals(R.drawable.mm_title_back, shadowOf(avatar).getCreatedFromResId());
	}

	@Test
	public void editNicknameAndSignature() {
		logIn(USER);
		UserInfo info = openProfile();
		info.findViewById(R.id.userinfo_nickname_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView edit = (TextView) dialog.findViewById(R.id.id_dialog_editnickname_edit);
		assertEquals("小骑", edit.getText().toString());
		// The surrounding spaces are trimmed before saving.
		edit.setText("  老骑手 ");
		dialog.findViewById(R.id.id_confirm_nickname_btn).performClick();
		TestHost.idleFor(10);
		assertFalse(dialog.isShowing());
		assertEquals("老骑手", text(info, R.id.userinfo_nickname_text));
		assertEquals("老骑手", pref("nickname"));
		// An edit marks the profile for sending.
		assertEquals(Boolean.TRUE, PreferenceUtil.getValue(app, "isupdate", false));

		info.findViewById(R.id.userinfo_signature_layout).performClick();
		dialog = ShadowDialog.getLatestDialog();
		edit = (TextView) dialog.findViewById(R.id.id_dialog_signature_edit);
		assertEquals("骑行让生活更美好", edit.getText().toString());
		edit.setText("风雨无阻");
		dialog.findViewById(R.id.id_confirm_signature_btn).performClick();
		TestHost.idleFor(10);
		assertEquals("风雨无阻", text(info, R.id.userinfo_signature_text));
		assertEquals("风雨无阻", pref("signature"));
	}

	@Test
	public void pickSexAndAgeOnTheirWheels() {
		logIn(USER);
		UserInfo info = openProfile();
		info.findViewById(R.id.userinfo_sex_layout).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Wheel value 1 stands for "女"; the age wheel's values are the ages themselves, so 35
		// shows as "35".
		wheel(popup.getContentView()).setValue(1);
		withText(popup.getContentView(), "确定").performClick();
		assertFalse(popup.isShowing());
		assertEquals("女", text(info, R.id.userinfo_sex_text));
		assertEquals("女", pref("sex"));

		info.findViewById(R.id.userinfo_age_layout).performClick();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		wheel(popup.getContentView()).setValue(35);
		withText(popup.getContentView(), "确定").performClick();
		assertEquals("35", text(info, R.id.userinfo_age_text));
		assertEquals("35", pref("age"));
		assertEquals(Boolean.TRUE, PreferenceUtil.getValue(app, "isupdate", false));
	}

	@Test
	public void pickBusinessOnItsPage() throws Exception {
		logIn(USER);
		UserInfo info = openProfile();
		info.findViewById(R.id.userinfo_business_layout).performClick();
		SettingMMPActivity page = TestHost.launch(TestHost.nextStarted());
		assertEquals("行业", text(page, R.id.top_bar_title));
		WebViewEx web = (WebViewEx) page.findViewById(R.id.activity_webview);
		assertEquals("file:///android_asset/setting/views/business.html", shadowOf(web).getLastLoadedUrl());
		// A choice on the page, and the call its tap makes: jsObj.HtmlcallJava3(its text).
		String html;
		try (InputStream in = page.getAssets().open("setting/views/business.html")) {
			// The asset page is read to confirm a choice calls the bridge with its text, which the
			// test then does itself.
			html = new String(in.readAllBytes(), "UTF-8");
		}
		assertTrue(html.contains("<li onclick=\"choose(this)\">外卖骑手</li>"));
		assertTrue(html.contains("jsObj.HtmlcallJava3(item.innerText)"));
		Object bridge = shadowOf(web).getJavascriptInterface("jsObj");
		Method call = bridge.getClass().getMethod("HtmlcallJava3", String.class);
		// Lets the reflective call go through even if the bridge's class is not public.
		call.setAccessible(true);
		call.invoke(bridge, "外卖骑手");
		// The bridge call finishes the page with the chosen text as its result.
		returnResult(page, info);
		assertEquals("外卖骑手", text(info, R.id.userinfo_business_text));
		assertEquals("外卖骑手", pref("business"));
	}

	@Test
	public void avatarFromTheCamera() throws Exception {
		logIn(USER);
		UserInfo info = openProfile();
		changeAvatar(info, true);
		TestHost.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		Drawable avatar = ((ImageView) info.findViewById(R.id.userinfo_avatar_img)).getDrawable();
		// The saved crop is 160 pixels wide, whatever the 640 by 480 shot was.
		assertEquals(160, ((BitmapDrawable) avatar).getBitmap().getWidth());
		String photo = StubData.getUser(USER).getString("photo");
		// The server names the upload after the account, and it stores exactly the bytes saved at
		// AppConfig.userPhotoPath.
		assertEquals(USER + "_1.jpg", photo);
		byte[] stored = (byte[]) StubData.table("uploads").get(0).get("data");
		assertArrayEquals(Files.readAllBytes(new File(AppConfig.userPhotoPath).toPath()), stored);
	}

	@Test
	public void avatarFromTheGallery() throws Exception {
		logIn(USER);
		UserInfo info = openProfile();
		changeAvatar(info, false);
		TestHost.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		Drawable avatar = ((ImageView) info.findViewById(R.id.userinfo_avatar_img)).getDrawable();
		// The 300 by 500 pick is also saved 160 pixels high.
		assertEquals(160, ((BitmapDrawable) avatar).getBitmap().getHeight());
		assertEquals(USER + "_1.jpg", StubData.getUser(USER).getString("photo"));
	}

	@Test
	public void failedUploadShowsTheFailure() throws Exception {
		// Another account, whose upload the server refuses; nothing is stored.
		logIn("13700000000");
		UserInfo info = openProfile();
		changeAvatar(info, true);
		TestHost.waitFor(() -> "上传图像失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(StubData.table("uploads").isEmpty());
	}

	@Test
	public void noCardOrCancelledPickChangesNothing() {
		logIn(USER);
		UserInfo info = openProfile();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With the card removed, the camera row starts nothing and shows a toast instead.
		assertNull(tapSheetRow(info, "拍照"));
		assertEquals("SD卡不可用状态,此功能不可用!", ShadowToast.getTextOfLatestToast());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A cancelled pick leads to no crop and leaves the default avatar.
		shadowOf(info).receiveResult(tapSheetRow(info, "从相册选择"), Activity.RESULT_CANCELED, null);
		assertNull(TestHost.nextStarted());
		Drawable avatar = ((ImageView) info.findViewById(R.id.userinfo_avatar_img)).getDrawable();
		assertEquals(R.drawable.mm_title_back, shadowOf(avatar).getCreatedFromResId());
	}

	@Test
	public void backToTheMapShowsAndSendsTheChanges() throws Exception {
		logIn(USER);
		UserInfo info = openProfile();
		info.findViewById(R.id.userinfo_nickname_layout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.id_dialog_editnickname_edit)).setText("老骑手");
		dialog.findViewById(R.id.id_confirm_nickname_btn).performClick();
		changeAvatar(info, true);
		TestHost.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		Drawable avatar = ((ImageView) info.findViewById(R.id.userinfo_avatar_img)).getDrawable();

		info.findViewById(R.id.top_bar_btn_back).performClick();
		// Back finishes the profile; the map shows the new name and the same drawable object as
		// the profile.
		returnResult(info, map);
		assertEquals("老骑手", text(map, R.id.user_name));
		assertEquals(avatar, ((ImageView) map.findViewById(R.id.user_photo)).getDrawable());
		TestHost.waitFor(() -> "老骑手".equals(StubData.getUser(USER).getString("nickname")));
		// The unchanged signature goes up too, as usermotto, along with the new nickname.
		assertEquals("骑行让生活更美好", StubData.getUser(USER).getString("usermotto"));
		// The flag is cleared once the server has the changes.
		TestHost.waitFor(() -> Boolean.FALSE.equals(PreferenceUtil.getValue(app, "isupdate", true)));
	}

	@Test
	public void backWithoutChangesSendsNothing() throws Exception {
		logIn(USER);
		UserInfo info = openProfile();
		// Only log lines written after this point are checked.
		int before = StubServer.logLines().size();
		info.findViewById(R.id.top_bar_btn_back).performClick();
		returnResult(info, map);
		// The sync would run off the main thread, so real time is allowed to pass before the log
		// is read.
		Thread.sleep(1000);
		TestHost.idleFor(10);
		for (String line : StubServer.logLines().subList(before, StubServer.logLines().size())) {
			assertFalse(line, line.contains("useredit"));
		}
	}
}
