/*
 * Handles a sex picked on the wheel: it marks the profile as changed under "isupdate", saves the
 * picked text under "sex", then has UserInfo reload the fields it shows.
 */
package com.fenretor.yygo.activity;

import com.fenretor.batterycarclient.wheelview.view.OnSexWheelListener;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.common.PreferenceUtil;

final class SexSelectedListener implements OnSexWheelListener{
	private UserInfo info;
	SexSelectedListener(UserInfo info) {
		this.info = info;
	}
	@Override
	public final void onSexSelected(String selectedText) {
		PreferenceUtil.putValue(
				TravelApplication.getInstance(),
				"isupdate", true);
		PreferenceUtil.putValue(
				info.getApplicationContext(),
				"sex", selectedText);
		info.loadUserInfo();
	}
}
