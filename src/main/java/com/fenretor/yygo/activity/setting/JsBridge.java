/*
 * Exposes one method to page JavaScript; SettingMMPActivity registers it as "jsObj" only for the
 * "business" flag. The method stores the page's data on the activity and in preferences, sets
 * "isupdate", returns RESULT_OK and closes the screen.
 */
package com.fenretor.yygo.activity.setting;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.common.PreferenceUtil;

final class JsBridge {
	final SettingMMPActivity activity;

	JsBridge(SettingMMPActivity activity) {
		this.activity = activity;
	}
	@JavascriptInterface
	public final String HtmlcallJava3(String data) {
		activity.businessData = data;

		PreferenceUtil.putValue(TravelApplication.getInstance(), "isupdate",
				true);
		PreferenceUtil.putValue(activity.getApplicationContext(), "business",
				activity.businessData);

		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// finish() only schedules the close, so the stored string is still returned to the calling
		// script.
		return activity.businessData;
	}
}
