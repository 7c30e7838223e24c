/*
 * Shows a bundled HTML page in a WebView chosen by the "flag" extra: help, about or business. Only
 * business gets the JsBridge, which lets the page hand back data and close the screen. Back
 * handling is split. WebBackKeyListener consumes Back while the page has history; otherwise
 * onKeyDown closes the screen with RESULT_OK. webView and businessData are package-visible so
 * those helpers can reach them.
 */
package com.fenretor.yygo.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.view.TopBarView;

//帮助   关于
public class SettingMMPActivity extends Activity {
	
	private String flag;
	
	WebViewEx webView;
	// 显示标题栏
	private TopBarView topBar;
	private void showTopBar(String title, int visibility) {
		topBar = (TopBarView) findViewById(R.id.topbar_id);
		topBar.setListener(new TopBarBackListener(this));
		topBar.setTitle(title);
		topBar.setRightButtonVisibility(View.GONE);
	}
	/**
	 * Starts empty and is replaced only by JsBridge with the string the business page passes.
	 */
	String businessData = "";
	
	public SettingMMPActivity() {
		new FeedbackCallback(this);
	}
	
	public void finish()
	{
		super.finish();
		this.overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(),
	                UiCache.peekInstance().getInFromLeftAnim());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent it = getIntent();
		Bundle bundle = it.getExtras();
		// Extras and "flag" must be present. A missing bundle or flag throws a
		// NullPointerException here or at the first equals. A flag other than the three leaves the
		// web view empty and the top bar untitled.
		flag = bundle.getString("flag");
		setContentView(R.layout.travel_webview);
		webView = (WebViewEx)findViewById(R.id.activity_webview);
		webView.requestFocus();
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnKeyListener(new WebBackKeyListener(this));
		WebSettings settings = webView.getSettings();
		// JavaScript is enabled for every page, which the business page needs in order to call
		// jsObj.
		settings.setJavaScriptEnabled(true);
		
		settings.setDefaultTextEncodingName("utf-8"); 

		if(flag.equals("help")){
			showTopBar("常见问题", View.GONE);
			webView.loadUrl("file:///android_asset/setting/views/help.html");
		}
		else if(flag.equals("about")){
			showTopBar("关于", View.GONE);
			webView.loadUrl("file:///android_asset/setting/views/about.html");
		}
		else if(flag.equals("business")){
			showTopBar("行业", View.GONE);
			webView.addJavascriptInterface(new JsBridge(this), "jsObj");
			webView.loadUrl("file:///android_asset/setting/views/business.html");
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	//点击返回键，则页面返回上一层
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Reached when the web view leaves Back unhandled, i.e. the page has no history. Returning
		// RESULT_OK here matches the result JsBridge sets.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			setResult(RESULT_OK);
			finish();
			this.overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(),
					UiCache.peekInstance().getInFromLeftAnim());
			
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so StatsTracker times each visit to this page.
		StatsTracker.pause(this);
		StatsTracker.pageEnd(SettingMMPActivity.class.getSimpleName());
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart(SettingMMPActivity.class.getSimpleName());
	}
}
