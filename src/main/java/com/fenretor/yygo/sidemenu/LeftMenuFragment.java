/*
 * Side-menu fragment that shows the user's avatar, name and sign-in day count, and opens account
 * pages on click. refreshMenuItems sends the request, and SignInResultListener fills the three
 * package-visible string fields and calls saveSignInInfo. saveSignInInfo stores those values
 * through PreferenceUtil and posts message 600 so that MenuHandler runs refreshSignInText, which
 * reads the count back from preferences. User info is refreshed when the view is created and when
 * a page started with request code 102 returns.
 */
package com.fenretor.yygo.sidemenu;

import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.R;
import com.fenretor.yygo.activity.MyGarageActivity;
import com.fenretor.yygo.activity.SignActivity;
import com.fenretor.yygo.activity.UserInfo;
import com.fenretor.yygo.activity.UserPhoneVerification;
import com.fenretor.yygo.activity.setting.SettingActivity;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.chargermap.UserInfoUpdater;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.todo.AppConfig;

public final class LeftMenuFragment extends Fragment implements View.OnClickListener {
	/**
	 * 头像
	 */
	private Drawable avatarDrawable;
	private ImageView avatarView;// 当前头像
	private TextView nameView;
	private LinearLayout settingLayout;
	private RelativeLayout userInfoLayout;
	private LinearLayout garageLayout;
	private LinearLayout infoLayout;
	/**
	 * Built during construction, so it is bound to the Looper of the thread that created the
	 * fragment. The text refresh posted by saveSignInInfo runs there.
	 */
	private Handler handler = new MenuHandler(this);
	private LinearLayout signLayout;
	private TextView signText;
	/**
	 * Carries over between clicks. The garage and sign pages do not set it, so they start with 0,
	 * or with 102 if an earlier click set it.
	 */
	private int requestCode = 0;
	/**
	 * Written by SignInResultListener from the reply and stored by saveSignInInfo. They stay null
	 * until a reply sets them.
	 */
	String cumulativeTimes, signInTimes, awardAmount;
	private HttpCallback callback = new SignInResultListener(this);

	/**
	 * Sends the request only when CommonUtils.isBlank(username) is false; the username defaults to "" when none is
	 * saved. The reply goes to SignInResultListener.
	 */
	public final void refreshMenuItems() {
		String username = (String) PreferenceUtil
				.getValue(getActivity(), "username", "");
		if (!CommonUtils.isBlank(username)) {
			StringBuffer url = new StringBuffer(
					"http://sign.service.example/ourebike/index.php/Api/getSignInInfo");
			// Uri.encode percent-escapes the username so that & or = inside it cannot split the
			// form argument; for example, "a&b" becomes "a%26b".
			String requestArgs = "username=" + Uri.encode(username);
			NetRequestUtil.getInstance().sendRequest(url.toString(),
					1, requestArgs, callback, 0);
		}
	}

	public final void refreshUserInfo() {
		String username = (String) PreferenceUtil
				.getValue(getActivity(), "username", "");
		String nickname = (String) PreferenceUtil
				.getValue(getActivity(), "nickname", "");

		// Falls back to ic_default_user when DrawableCache holds nothing for
		// AppConfig.userPhotoPath.
		if (DrawableCache.getDrawable(AppConfig.userPhotoPath) != null) {
			avatarDrawable = DrawableCache.getDrawable(AppConfig.userPhotoPath);
		} else {
			avatarDrawable = getResources().getDrawable(
					R.drawable.ic_default_user);
		}
		avatarView.setImageDrawable(avatarDrawable);
		// When logged out, the name view becomes clickable, which leads to phone verification
		// through onClick, and the info row is hidden.
		if (!TravelApplication.isLoggedIn()) {
			nameView.setClickable(true);
			userInfoLayout.setVisibility(View.GONE);
			nameView.setText("点击登录");
		} else {
			nameView.setClickable(false);
			userInfoLayout.setVisibility(View.VISIBLE);
			// A nickname that contains "ebike" or is empty is replaced by the username. For
			// example, nickname "" with username "u1" shows "u1".
			if (nickname.contains("ebike") || nickname.equals("")) {
				nameView.setText(username);
			} else {
				nameView.setText(nickname);
			}
		}
	}

	final void refreshSignInText() {
		signText.setBackgroundResource(R.drawable.corner_empty_rectangle_black);
		String signInTimes = (String) PreferenceUtil
				.getValue(getActivity(), "signintimes", "0");
		// The "0" default covers a missing key, and this check covers a stored empty string. Both
		// show 0 days.
		if ("".equals(signInTimes)) {
			signText.setText("已签0天");
		} else {
			signText.setText("已签" + signInTimes + "天");
		}
	}

	public final void saveSignInInfo() {
		PreferenceUtil.putValue(getActivity(), "cumulativetimes",
				cumulativeTimes);
		PreferenceUtil.putValue(getActivity(), "signintimes", signInTimes);
		// When CommonUtils.isBlank(awardAmount) holds, "0" is stored instead of the reply value.
		if (CommonUtils.isBlank(awardAmount)) {
			PreferenceUtil.putValue(getActivity(), "awardamount", "0");
		} else {
			PreferenceUtil
					.putValue(getActivity(), "awardamount", awardAmount);
		}
		// Posting message 600 instead of calling refreshSignInText directly runs the refresh on
		// the handler's Looper thread, whichever thread calls this method.
		Message msg = new Message();
		msg.what = 600;
		handler.sendMessage(msg);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request code 102 is handled, and resultCode is not checked. It refreshes user info
		// and asks UserInfoUpdater to check for updates.
		switch (requestCode) {
		case 102:
			refreshUserInfo();
			UserInfoUpdater.getInstance(getActivity()).checkUpdate();
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		Class<?> destClass = null;
		// Layout_info and Layout_signText have click listeners but no case here. Their clicks
		// leave destClass null and start nothing.
		switch (v.getId()) {
		case R.id.user_photo:// 点击头像
		case R.id.linearLayout2:// 跳转至个人资料界面
			destClass = UserInfo.class;
			requestCode = 102;
			StatsTracker.trackEvent(R.string.stats_me_personalinfo);
			break;
		case R.id.user_name:// 跳转至手机验证界面
			destClass = UserPhoneVerification.class;
			requestCode = 102;
			break;
		case R.id.Layout_garage:// 点击我的爱车进入页面
			destClass = MyGarageActivity.class;
			StatsTracker.trackEvent(R.string.stats_me_garage);
			break;
		case R.id.Layout_setting:
			destClass = SettingActivity.class;
			requestCode = 102;
			StatsTracker.trackEvent(R.string.stats_me_setting);
			break;
		case R.id.Layout_sign:
			destClass = SignActivity.class;
			StatsTracker.trackEvent(R.string.stats_me_sign);
			break;
		}

		if (destClass != null) {
			intent.setClass(getActivity(), destClass);
			startActivityForResult(intent, requestCode);
			getActivity().overridePendingTransition(
					UiCache.peekInstance().getInFromRightAnim(),
					UiCache.peekInstance().getOutToLeftAnim());
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_leftmenu, container,
				false);
		avatarView = (ImageView) rootView.findViewById(R.id.user_photo);// 登录用户的
		userInfoLayout = (RelativeLayout) rootView
				.findViewById(R.id.linearLayout2);
		nameView = (TextView) rootView.findViewById(R.id.user_name);
		
		rootView.findViewById(R.id.view_line);// 底下的那个线条

		garageLayout = (LinearLayout) rootView.findViewById(R.id.Layout_garage);
		infoLayout = (LinearLayout) rootView.findViewById(R.id.Layout_info);
		settingLayout = (LinearLayout) rootView
				.findViewById(R.id.Layout_setting);
		signLayout = (LinearLayout) rootView.findViewById(R.id.Layout_sign);
		signText = (TextView) rootView.findViewById(R.id.Layout_signText);

		userInfoLayout.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		nameView.setOnClickListener(this);
		garageLayout.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		signLayout.setOnClickListener(this);
		signText.setOnClickListener(this);

		// Avatar and name are filled as soon as the views exist. The sign-in text waits for
		// onResume.
		refreshUserInfo();

		return rootView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		StatsTracker.pageEnd("LeftSlidingMenuFragment");
	}

	@Override
	public final void onResume() {
		super.onResume();
		Log.d("w", "****onResume");
		// Reads the stored count on every resume, so values saved while the menu was hidden appear
		// here. The page name passed to StatsTracker matches the one in onPause.
		refreshSignInText();// 显示现在已经签到了几天了
		//进入左边侧滑界面的页面统计
		StatsTracker.pageStart("LeftSlidingMenuFragment");
	}
}
