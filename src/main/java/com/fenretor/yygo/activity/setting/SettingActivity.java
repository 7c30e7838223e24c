/*
 * Builds the settings screen and routes each row's click. Feedback, help and about open other
 * screens for a result. The update row runs a Umeng check, and UpdateResultListener reports the
 * outcome and dismisses the shared progressDialog. Exit logs out and opens TravelActivity. Every
 * close, including FinishOnLeftClick's, goes through the animated finish override.
 */
package com.fenretor.yygo.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.umeng.update.UmengUpdateAgent;
import com.fenretor.yygo.R;
import com.fenretor.yygo.activity.FeedBackActivity;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.view.PromptDialog;
import com.fenretor.yygo.view.TopBarView;

/**
 * Settings screen. Each row opens a page or runs an action. The exit button shows only when
 * TravelApplication.isLoggedIn() was true at creation.
 */
public class SettingActivity extends Activity implements View.OnClickListener{
	private TopBarView topBar;
	private RelativeLayout feedbackItem,helpItem,updateItem,aboutItem;
	private Button exitButton;
	/**
	 * Package-visible so UpdateResultListener can dismiss it. It stays null until the update row
	 * is first tapped, and each tap replaces it with a new dialog.
	 */
	Dialog progressDialog;
	
	 public void finish()
	    {
	        super.finish();
			Log.d("w", "System.currentTimeMillis() finish 2 = "+System.currentTimeMillis());

	        // Set after super.finish() so it applies to this exit. The out-to-right/in-from-left
	        // pair mirrors the animation that onClick plays when opening a page.
	        this.overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(),
	                UiCache.peekInstance().getInFromLeftAnim());
			Log.d("w", "System.currentTimeMillis() finish 3 = "+System.currentTimeMillis());
	    }
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		topBar = (TopBarView) findViewById(R.id.topbar_id);
		topBar.setListener(new FinishOnLeftClick(this));
		topBar.setTitle("设置");
		topBar.setRightButtonVisibility(View.GONE);
		feedbackItem = (RelativeLayout)findViewById(R.id.feedback_id);
		helpItem = (RelativeLayout)findViewById(R.id.help_id);
		updateItem = (RelativeLayout)findViewById(R.id.update_id);
		aboutItem = (RelativeLayout)findViewById(R.id.about_id);
		exitButton = (Button)findViewById(R.id.exit_travel_id);
		helpItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		updateItem.setOnClickListener(this);
		exitButton.setOnClickListener(this);
		// Read once at creation, so a login change while the screen stays open does not show or
		// hide the button until the activity is recreated.
		if(TravelApplication.isLoggedIn()){
			exitButton.setVisibility(View.VISIBLE);
		}
		else{
			exitButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		// cls stays null for the update and exit rows, so only the feedback, help and about rows
		// reach the shared launch at the end.
		Class cls = null;
		Intent it = new Intent();
		Bundle b = new Bundle();
		switch (v.getId()) {
		case R.id.feedback_id:
			cls = FeedBackActivity.class;
			b.putString("flag", "feedback");
			it.putExtras(b);
			
			StatsTracker.trackEvent(R.string.EVENT_FEEDBACK_1);
			break;
		case R.id.help_id:
			cls = SettingMMPActivity.class;
			b.putString("flag", "help");
			it.putExtras(b);
			
			StatsTracker.trackEvent(R.string.EVENT_FEEDBACK_2);
			break;
		case R.id.update_id:
			// The dialog is shown before forceUpdate so it covers the wait. Auto popup is turned
			// off so UpdateResultListener decides what to show. Wifi-only is turned off so the
			// check also runs on mobile data.
			progressDialog = new PromptDialog(this, R.layout.progress_dialog, R.style.PromptDialog, 202,"拼命检测中...",null);
			progressDialog.show();
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateOnlyWifi(false);
			UmengUpdateAgent.setUpdateListener(new UpdateResultListener(this));
			UmengUpdateAgent.forceUpdate(this);
			
			StatsTracker.trackEvent(R.string.EVENT_FEEDBACK_3);
			break;
		case R.id.about_id:
			cls = SettingMMPActivity.class;
			b.putString("flag", "about");
			it.putExtras(b);
			
			StatsTracker.trackEvent(R.string.EVENT_FEEDBACK_4);
			break;
		// The user is logged out and TravelActivity is started, but this screen is not
		// finished here.
		case  R.id.exit_travel_id:
			TravelApplication.getInstance().logOut();
			StatsTracker.trackEvent(R.string.EVENT_FEEDBACK_5);
			startActivity(new Intent(SettingActivity.this,TravelActivity.class));
			break;
		}
		if (cls != null) {
			it.setClass(this, cls);
			// All three page rows use request code 1, so a result cannot tell which row was
			// opened.
			startActivityForResult(it, 1);
			overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(),
									UiCache.peekInstance().getOutToLeftAnim());
		}
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// pause and pageEnd here pair with resume and pageStart in onResume, so each visit is
		// timed from the moment the screen shows until it leaves.
		StatsTracker.pause(this);
		StatsTracker.pageEnd(SettingActivity.class.getSimpleName());
	}
	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart(SettingActivity.class.getSimpleName());
	}
}
