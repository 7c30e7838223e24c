/*
 * Chrome client installed on the settings web view. Its progress callback is empty, so load
 * progress is not shown.
 */
package com.fenretor.yygo.activity.setting;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
	private final SettingMMPActivity activity;
	ProgressChromeClient(SettingMMPActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
	}
}
