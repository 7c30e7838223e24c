/*
 * Lets the user type feedback and a contact way. sendFeedback posts both as a form body through
 * NetRequestUtil and hands the reply to FeedBackCallback. The text sent comes from the
 * feedbackText and contactText fields, not straight from the EditTexts, so those fields must be
 * filled before sendFeedback runs. Resume and pause report page start and end to StatsTracker.
 * Leaving the screen plays a slide-out transition taken from UiCache.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.TopBarView;

public class FeedBackActivity extends Activity {
	
	EditText contactInput;
	
	EditText feedbackInput;
	
	/**
	 * Starts empty, so a send made before the field is filled posts an empty feedback value.
	 */
	String feedbackText = "";
	
	/**
	 * Starts empty, so a send made before the field is filled posts an empty contactway value.
	 */
	String contactText = "";
	
	/**
	 * Receives the outcome of the request made in sendFeedback.
	 */
	HttpCallback resultCallback = new FeedBackCallback(this);
	
	private TopBarView topBar;
	
	/**
	 * Posts the feedback text and contact way to the server.
	 */
	static void sendFeedback(FeedBackActivity activity) {
		String url = "http://server.example/ourebike/index.php/Api/Feedback";
		// Form-style body with feedback and contactway fields taken from the two text fields,
		// each URL-encoded so an "&" or "=" in them cannot split the fields.
		String params = "feedback=" + Uri.encode(activity.feedbackText) + "&contactway=" + Uri.encode(activity.contactText);
		Log.d("FeedBackActivity", "URL = " + url);
		NetRequestUtil.getInstance();
		NetRequestUtil.sendRequest(url, 1, params, activity.resultCallback, 0);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Every finish plays the closing transition taken from UiCache.
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.feedback);
		
		this.feedbackInput = (EditText)findViewById(R.id.account_line_three_input);
		this.contactInput = (EditText)findViewById(R.id.account_line_four_input);
		this.topBar = (TopBarView)this.findViewById(R.id.feedback_bar);
		// The title bar's buttons are handled by FeedBackTitleListener, which gets this activity.
		this.topBar.setListener(new FeedBackTitleListener(this));
		this.topBar.setTitle("吐槽一下吧~");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("FeedBackActivity");
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.pause(this);
		StatsTracker.pageEnd("FeedBackActivity");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Back hands RESULT_OK to the caller before closing. finish already applies the same
			// closing transition.
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
		}
		// After finishing, the key event still goes on to the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
