/*
 * Shows the user's profile fields and avatar and lets each be edited. loadUserInfo reads the text
 * values from preferences into the views that onCreate binds, and it runs again when the business
 * settings screen returns with request code 106. An avatar change goes from onClick to the camera
 * or gallery, then to startCropFromUri and the crop screen, and finally to onActivityResult. That
 * last step decodes the cropped bitmap, caches it, saves it to disk and uploads it with
 * photoUploadCallback. Nickname, signature, sex and age edits go to dialogs, pickers and handlers
 * that are given this activity.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.batterycarclient.wheelview.view.AgeWheelPicker;
import com.fenretor.batterycarclient.wheelview.view.SexWheelPicker;
import com.fenretor.yygo.R;
import com.fenretor.yygo.activity.setting.SettingMMPActivity;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bean.UserInfoEntity;
import com.fenretor.yygo.buffer.DataFetcher;
import com.fenretor.yygo.bussiness.cameracrop.CropImage;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.common.DialogUtil;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.TaskListener;
import com.fenretor.yygo.http.UploadResult;
import com.fenretor.yygo.todo.AppConfig;
import com.fenretor.yygo.view.StatusInputDialog;
import com.fenretor.yygo.view.TopBarView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class UserInfo extends Activity implements View.OnClickListener {

	/**
	 * Request codes for the photo flow. onActivityResult switches on them, together with 106,
	 * which onClick uses for the business settings screen.
	 */
	final static int REQUESTCODE_SELECTPIC = 300;
	final static int REQUESTCODE_TAKEPIC = 301;
	private final static int REQUESTCODE_CUTOUTPIC = 302;

	private RelativeLayout nicknameLayout;
	private RelativeLayout sexLayout;
	private RelativeLayout ageLayout;
	private RelativeLayout signatureLayout;
	private RelativeLayout businessLayout;
	TextView nicknameText;
	private TextView sexText;
	private TextView ageText;
	private TextView usernameText;
	TextView signatureText;
	private TextView businessText;
	ImageView avatarImage;
	private TopBarView topBar;

	/**
	 * Drawable last placed in avatarImage by loadUserInfo, or the one built from a finished crop.
	 */
	Drawable avatarDrawable = null;
	UserInfoEntity userInfo = new UserInfoEntity();
	/**
	 * Copies of the preference values, refreshed by loadUserInfo; nickname and signature seed the
	 * edit dialogs in onClick.
	 */
	private String nickname;
	private String sex;
	private String age;
	private String username;
	private String signature;
	private String business;

	private SexWheelPicker sexPicker;
	private AgeWheelPicker agePicker;

	// capture photo present
	Uri photoUri;
	Drawable uploadedPhoto;

	/**
	 * The bitmap from the latest crop and the path it is saved to before the upload.
	 */
	private Bitmap photoBitmap;
	private String photoPath;
	/**
	 * Built once with the field initializers, so every upload from this activity reports to the
	 * same callback.
	 */
	private TaskListener photoUploadCallback = new UserPhotoUploadCallback(this);

	/**
	 * Decodes the image at uri, writes it to a temporary PNG, and starts the crop screen on that
	 * file's Uri rather than on the source Uri. The decoded bitmap is recycled before returning in
	 * every case. If decoding throws, or decodeStream returns null, bmp stays null and no crop
	 * starts.
	 */
	private void startCropFromUri(Context context, Uri uri) {
		ContentResolver resolver = context.getContentResolver();
		InputStream in = null;
		Bitmap bmp = null;
		/** 1. 从系统媒体库获取图片 */
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a full-size photo
			// takes half the memory.
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			in = resolver.openInputStream(uri);
			bmp = BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (Exception e) {
			if (bmp != null) {
				bmp.recycle();
			}
			e.printStackTrace();
			bmp = null;
		}

		/** 2. 裁剪操作 */
		if (bmp != null) {
			// 先将图片保存到临时文件中
			int outputSize = (int) (160 * CommonUtils.getDensity(context));
			File tempFile = CommonUtils.saveBitmapToFile(UserInfo.this, bmp, "TEMPIMG.png");
			// A null file means the save failed; the user gets a toast and no crop starts.
			if (tempFile == null) {
				Toast.makeText(UserInfo.this, "内存空间不足,创建图像失败", Toast.LENGTH_LONG).show();
			} else {
				/** 调用裁剪的代码 */
				Intent intent = new Intent(UserInfo.this, CropImage.class);
				Bundle extras = new Bundle();
				// aspectX and aspectY of 200:200 give a 1:1 ratio, and equal outputX and outputY
				// give a square circle-crop of outputSize pixels.
				extras.putString("circleCrop", "true");// 使圆裁切
				extras.putInt("aspectX", 200);
				extras.putInt("aspectY", 200);
				extras.putInt("outputX", outputSize);
				extras.putInt("outputY", outputSize);
				intent.putExtra("scale", true);// 缩放
				intent.putExtra("scaleUpIfNeeded", true);
				intent.setDataAndType(Uri.fromFile(tempFile), "image/*");
				intent.putExtras(extras);
				// The cropped result comes back to onActivityResult under REQUESTCODE_CUTOUTPIC.
				startActivityForResult(intent, REQUESTCODE_CUTOUTPIC);
				overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), UiCache.peekInstance().getOutToLeftAnim());

			}

			Log.d("UserInfo", bmp.getHeight() + ":" + bmp.getWidth());

		}

		// Once the bitmap is written to the temp file the crop screen no longer needs it, so it is
		// freed on both the success path and the save-failure path.
		if (bmp != null) {
			bmp.recycle();
		}

	}

	/**
	 * Reads six profile strings from preferences, each defaulting to empty. Username is always
	 * written to its view. The other five overwrite their TextView only when non-blank, so a blank
	 * value leaves the existing text in place. The avatar comes from DrawableCache under
	 * AppConfig.userPhotoPath and falls back to a bundled drawable. Must run after onCreate has
	 * bound the views.
	 */
	public final void loadUserInfo() {

		nickname = (String) PreferenceUtil.getValue(getApplicationContext(),
				"nickname", "");
		sex = (String) PreferenceUtil.getValue(getApplicationContext(), "sex",
				"");
		age = (String) PreferenceUtil.getValue(getApplicationContext(), "age",
				"");
		username = (String) PreferenceUtil.getValue(getApplicationContext(),
				"username", "");
		signature = (String) PreferenceUtil.getValue(getApplicationContext(),
				"signature", "");
		business = (String) PreferenceUtil.getValue(getApplicationContext(),
				"business", "");

		usernameText.setText(username);
		if (!CommonUtils.isBlank(nickname))
			nicknameText.setText(nickname);
		if (!CommonUtils.isBlank(signature))
			signatureText.setText(signature);
		if (!CommonUtils.isBlank(sex))
			sexText.setText(sex);
		if (!CommonUtils.isBlank(age))
			ageText.setText(age);
		if (!CommonUtils.isBlank(business))
			businessText.setText(business);

		if (DrawableCache.getDrawable(AppConfig.userPhotoPath) != null) {
			avatarDrawable = DrawableCache
					.getDrawable(AppConfig.userPhotoPath);
		} else {
			avatarDrawable = getResources().getDrawable(R.drawable.mm_title_back);
		}
		avatarImage.setImageDrawable(avatarDrawable);

	}

	@Override
	public void finish() {
		super.finish();
		// Must follow super.finish() so the slide-out animation applies to this exit.
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled; a cancelled camera, gallery, crop or settings screen changes
		// nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUESTCODE_TAKEPIC:
				// The camera wrote its photo to photoUri, which onClick creates before the picker
				// sheet opens, so that field must still be set when this result arrives.
				startCropFromUri(this, photoUri);

				break;

			case REQUESTCODE_SELECTPIC:
				// The gallery returns the chosen image's Uri in the result Intent.
				startCropFromUri(this, data.getData());

				break;
			case REQUESTCODE_CUTOUTPIC:
				// The avatar always lives at headIconDir/userPhoto.jpg, so each crop overwrites
				// the last.
				photoPath = new File(AppConfig.headIconDir + "/userPhoto.jpg")
						.getAbsolutePath();
				// With no result Intent the bitmap is read back from that path; otherwise the crop
				// screen's "data" extra is used.
				if (data == null) {
					photoBitmap = BitmapFactory.decodeFile(photoPath);
				} else {
					photoBitmap = data.getParcelableExtra("data");
				}

				avatarDrawable = new BitmapDrawable(photoBitmap);
				DrawableCache.setCachedDrawable(avatarDrawable);
				// If the save fails, the break skips the upload, because there would be no file to
				// send.
				try {
					DrawableCache.saveBitmap(photoBitmap, photoPath, true);
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(UserInfo.this, "内存空间不足,创建图像失败", Toast.LENGTH_LONG).show();
					break;
				}
				// The copy that DataFetcher holds at userPhotoCachePath is cleared before the new
				// photo is uploaded.
				new DataFetcher(this).clearCache(AppConfig.userPhotoCachePath);
				// The upload sends the username from preferences as a form field and the saved
				// file under "userphoto". The same URL and maps go to both the constructor and
				// setRequestParams, and the outcome is reported to photoUploadCallback.
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", (String) PreferenceUtil.getValue(
						getApplicationContext(), "username", ""));
				Map<String, String> files = new HashMap<String, String>();
				files.put("userphoto", photoPath);
				UploadResult upload = new UploadResult(
						"http://api.example/app/index.php/Api/userPhoto/",
						params, files);
				upload.setRequestParams(
						"http://api.example/app/index.php/Api/userPhoto/",
						params, files);
				upload.execute(photoUploadCallback);

				break;

			// The business settings screen was opened with 106 in onClick; the profile is reloaded
			// on return so the new value shows.
			case 106:
				loadUserInfo();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Every branch also records a stats event after opening its editor.
		switch (v.getId()) {

		case R.id.userinfo_nickname_layout:
			// Nickname uses the dialog's first field and handler, signature its second; each field
			// is filled with the cached value after show().
			StatusInputDialog dialog = new StatusInputDialog(UserInfo.this,  R.style.mm_status_dialog,
					204);
			dialog.setFirstHandler(new NicknameUpdateHandler(this));
			dialog.show();
			dialog.setFirstText(nickname);
			StatsTracker.trackEvent( R.string.UMENG_CLICK_MM_USERINFO_NICK);
			break;

		case R.id.userinfo_sex_layout:
			sexPicker.showAtLocation(sexLayout, Gravity.BOTTOM, 0, 0);
			StatsTracker.trackEvent( R.string.UMENG_CLICK_MM_USERINFO_SEX);
			break;

		case R.id.userinfo_age_layout:
			// The age picker is shown against sexLayout, the same view the sex picker uses.
			agePicker.showAtLocation(sexLayout, Gravity.BOTTOM, 0, 0);
			StatsTracker.trackEvent( R.string.UMENG_CLICK_MM_USERINFO_AGE);
			break;

		case R.id.userinfo_signature_layout:
			StatusInputDialog signatureDialog = new StatusInputDialog(UserInfo.this,  R.style.mm_status_dialog,
					206);
			signatureDialog.setSecondHandler(new SignatureUpdateHandler(this));
			signatureDialog.show();
			signatureDialog.setSecondText(signature);
			StatsTracker.trackEvent( R.string.UMENG_CLICK_MM_USERINFO_SIGNATURE);
			break;

		case R.id.userinfo_business_layout:
			Intent intent = new Intent();
			Bundle extras = new Bundle();
			intent.setClass(UserInfo.this, SettingMMPActivity.class);
			extras.putString("flag", "business");
			intent.putExtras(extras);
			startActivityForResult(intent, 106);
			overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), UiCache.peekInstance().getOutToLeftAnim());
			StatsTracker.trackEvent( R.string.UMENG_CLICK_MM_USERINFO_BUSINESS);
			break;

		case R.id.userinfo_avatar_img:
			// A fresh Uri is made on each avatar tap, before the user chooses camera or gallery,
			// so a later REQUESTCODE_TAKEPIC result finds it set.
			photoUri = DrawableCache.createPhotoUri();
			new DialogUtil(this)
					.builder()
					.setCancelable(true)
					.setCanceledOnTouchOutside(true)
					.addSheetItem("拍照", DialogUtil.SheetItemColor.Blue,
							new CameraCaptureListener(this))
					.addSheetItem("从相册选择", DialogUtil.SheetItemColor.Blue,
							new GalleryPickListener(this)).show();
			StatsTracker.trackEvent( R.string.UMENG_CLICK_MM_USERINFO_PHOTO);
			break;

		default:
			break;

		}
	}

	/**
	 * Binds the views and makes this activity the click listener for the five rows and the avatar.
	 * Then it creates the pickers with their selection listeners and loads the profile.
	 * loadUserInfo comes last because it writes into the views bound here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.mm_userinfo);
		topBar = (TopBarView) findViewById( R.id.top_bar);
		topBar.setListener(new UserInfoTitleBarListener(this));
		topBar.setTitle("个人信息");
		topBar.setRightButtonVisibility(View.GONE);

		nicknameLayout = (RelativeLayout) findViewById( R.id.userinfo_nickname_layout);
		sexLayout = (RelativeLayout) findViewById( R.id.userinfo_sex_layout);
		ageLayout = (RelativeLayout) findViewById( R.id.userinfo_age_layout);
		signatureLayout = (RelativeLayout) findViewById( R.id.userinfo_signature_layout);
		businessLayout = (RelativeLayout) findViewById( R.id.userinfo_business_layout);

		nicknameText = (TextView) findViewById( R.id.userinfo_nickname_text);
		sexText = (TextView) findViewById( R.id.userinfo_sex_text);
		ageText = (TextView) findViewById( R.id.userinfo_age_text);
		usernameText = (TextView) findViewById( R.id.userinfo_username_text);
		signatureText = (TextView) findViewById( R.id.userinfo_signature_text);
		businessText = (TextView) findViewById( R.id.userinfo_business_text);

		avatarImage = (ImageView) findViewById( R.id.userinfo_avatar_img);

		nicknameLayout.setOnClickListener(this);
		sexLayout.setOnClickListener(this);
		ageLayout.setOnClickListener(this);
		signatureLayout.setOnClickListener(this);
		businessLayout.setOnClickListener(this);

		avatarImage.setOnClickListener(this);

		sexPicker = new SexWheelPicker(this);
		agePicker = new AgeWheelPicker(this);
		sexPicker.setOnSexSelectedListener(new SexSelectedListener(this));
		agePicker.setOnAgeSelectedListener(new AgeSelectedListener(this));

		loadUserInfo();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stats tracking is paired across pause and resume under the page name "UserInfo".
		StatsTracker.pause(this);
		StatsTracker.pageEnd("UserInfo");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("UserInfo");
	}

}
