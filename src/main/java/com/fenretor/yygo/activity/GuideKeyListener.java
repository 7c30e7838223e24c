/*
 * Makes the back key step back through the guide WebView's history; the key is consumed only on
 * the down event and only while there is a page to return to.
 */
package com.fenretor.yygo.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * 键盘监听事件
 */
final class GuideKeyListener implements View.OnKeyListener {
	// 声明变量
	private GuideActivity activity;

	// 构造方法初始化
	GuideKeyListener(GuideActivity guideActivity) {
		this.activity = guideActivity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && activity.webView.canGoBack()) {
			activity.webView.goBack();
			return true;
		}
		return false;
	}
}
