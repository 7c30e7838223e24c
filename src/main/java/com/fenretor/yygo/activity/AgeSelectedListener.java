/*
 * Handles an age picked on the wheel: it marks the profile as changed under "isupdate", saves the
 * picked text under "age", then has UserInfo reload the fields it shows.
 */
package com.fenretor.yygo.activity;

import com.fenretor.batterycarclient.wheelview.view.OnAgeWheelListener;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.common.PreferenceUtil;

final class AgeSelectedListener implements OnAgeWheelListener{
	private UserInfo info;
	AgeSelectedListener(UserInfo info) {
		this.info = info;
	}
	@Override
	public final void onAgeSelected(String selectedText) {
		PreferenceUtil.putValue(
				TravelApplication.getInstance(),
				"isupdate", true);
		PreferenceUtil.putValue(
				info.getApplicationContext(),
				"age", selectedText);
		info.loadUserInfo();
	}
}
