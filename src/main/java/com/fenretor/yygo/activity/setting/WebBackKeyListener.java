package com.fenretor.yygo.activity.setting;

import android.view.KeyEvent;
import android.view.View;

final class WebBackKeyListener implements android.view.View.OnKeyListener{
	
	final SettingMMPActivity activity;

	WebBackKeyListener(SettingMMPActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back is consumed only when the page has history. Otherwise false lets the activity's
		// onKeyDown close the screen.
		if ((keyCode==KeyEvent.KEYCODE_BACK) && activity.webView.canGoBack()) {
			activity.webView.goBack();
			flag = true;
		}
		return flag;
	}
}
