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
		boolean handled = false;
		// Back's press is consumed only when the page has history, so one press goes back one
		// page. Otherwise false lets the activity's onKeyDown close the screen.
		if ((keyCode==KeyEvent.KEYCODE_BACK) && event.getAction()==KeyEvent.ACTION_DOWN && activity.webView.canGoBack()) {
			activity.webView.goBack();
			handled = true;
		}
		return handled;
	}
}
