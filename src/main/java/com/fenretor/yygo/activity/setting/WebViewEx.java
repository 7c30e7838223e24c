/*
 * Extends WebView so that every instance gets the app's page and chrome clients, each built with
 * the view itself. The static hooks below do nothing; handleScriptPrompt always returns false.
 */
package com.fenretor.yygo.activity.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

/**
 * The app's web view: it installs its own page and chrome clients, which report each page event
 * and script prompt back here. The platform's addJavascriptInterface serves the script bridge on every SDK the app
 * runs on, so no prompt needs handling here and script prompts take their default course.
 */
public class WebViewEx extends WebView {

	public WebViewEx(Context context) {
		super(context);
		// Both constructors end in init, so a view built in code and one inflated from layout XML
		// get the same clients.
		init();
	}

	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setWebViewClient(new WebViewPageClient(this));
		setWebChromeClient(new WebViewChromeClient(this));
	}

	/**
	 * A page event of the view: the platform has already attached the script interfaces, so there
	 * is nothing to inject.
	 */
	static void handlePageEvent(WebViewEx webViewEx, WebView view) {
	}

	/**
	 * A script prompt of the view: none is handled here.
	 */
	static boolean handleScriptPrompt(WebViewEx webViewEx, WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return false;
	}
}
