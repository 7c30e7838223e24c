/*
 * Replaces the WebView's progress callback with one that does nothing; the constructor ignores its
 * argument and keeps no state.
 */
package com.fenretor.yygo.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 自定义的WebChromeClient，不处理加载进度
 */
final class GuideWebChromeClient extends WebChromeClient {

	/**
	 * 构造方法
	 */
	GuideWebChromeClient(GuideActivity guideActivity) {
	}
	
	@Override
	public void onProgressChanged(WebView view, int progress) {
	}
}
