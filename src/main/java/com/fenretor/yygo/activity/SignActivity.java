/*
 * Sign-in reward screen. It shows the cumulative days, sign-in days and award amount cached in
 * preferences, and backs the screen with a cached user photo or a default drawable. Pressing the
 * sign button posts the stored username to the sign-in API with SignResultCallback.
 * parseSignResult copies the three values out of a response into the activity's fields.
 * saveSignData writes them back to preferences and then sends what=600 to SignHandler.
 * loadSignData reads the cache and writes into the text views.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.todo.AppConfig;
import com.fenretor.yygo.view.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends Activity implements View.OnClickListener {

	
	private String username;
	private Drawable background=null;
	
	
	private ImageView backgroundImage;
	private ImageView signImage;
	
	private Button signButton;
	
	private TextView cumulativeDaysText;
	private TextView signInDaysText;
	private TextView awardText;
	
	private TopBarView topBar;
	
	String cumulativeTimes;
	String signInTimes;
	String awardAmount;
	
	private Handler handler = new SignHandler(this);
	
	private HttpCallback requestCallback  = new SignResultCallback(this);
	
	// Reads the sign-in counters and award amount from the server response
	static void parseSignResult(SignActivity activity, JSONObject object) {
		// The keys are read in order, so a JSONException leaves a partial update. For example, if
		// "awardamount" is missing, cumulativeTimes and signInTimes already hold the new values
		// while awardAmount keeps its old one.
		try {
			activity.cumulativeTimes = object.getString("cumulativetimes");
			activity.signInTimes = object.getString("signintimes");
			activity.awardAmount = object.getString("awardamount");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.signinlayout);
		
		topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setListener(new SignBarClickListener(this));
		topBar.setTitle("签到领奖");
		topBar.setRightButtonVisibility(View.GONE);
		
		// Defaults to an empty string, and onClick sends nothing while the username is blank.
		username = (String) PreferenceUtil.getValue(this, "username", "");
		
		signImage = (ImageView) findViewById(R.id.sign_imgview);
		signImage.setOnLongClickListener(new SignSaveLongClickListener(this));
		
		signButton = (Button) findViewById(R.id.btn_sign);
		
		signButton.setOnClickListener(this);
		
		cumulativeDaysText = (TextView) findViewById(R.id.cumulativedays);
		signInDaysText = (TextView) findViewById(R.id.signindays);
		awardText = (TextView) findViewById(R.id.tv_award);
		
		backgroundImage = (ImageView) findViewById(R.id.background_pic);
		
		// Must come after the three findViewById calls above, because loadSignData writes into
		// those TextViews.
		loadSignData();
		
		// A cached user photo takes priority; without one, person_bg_noshadow is used.
		if(DrawableCache.getDrawable(AppConfig.userPhotoPath) != null) {
			background = DrawableCache.getDrawable(AppConfig.userPhotoPath);
		} else {
			background = this.getResources().getDrawable(R.drawable.person_bg_noshadow);
		}
		
		backgroundImage.setImageDrawable(background);
		
	}
	
	final void loadSignData() {
		// Each value defaults to "0" when nothing is stored, so a first visit shows 0天, 0天 and 0元.
		cumulativeTimes = (String) PreferenceUtil.getValue(getApplicationContext(), "cumulativetimes", "0");							
		signInTimes = (String) PreferenceUtil.getValue(getApplicationContext(), "signintimes", "0");							
		awardAmount = (String) PreferenceUtil.getValue(getApplicationContext(), "awardamount", "0");
		
		cumulativeDaysText.setText(cumulativeTimes+"天");
		signInDaysText.setText(signInTimes+"天");
		awardText.setText(awardAmount+"元");
		
	}
	
	public final void saveSignData() {
		PreferenceUtil.putValue(getApplicationContext(), "cumulativetimes", cumulativeTimes);
		
		PreferenceUtil.putValue(getApplicationContext(), "signintimes", signInTimes);
		
		// When CommonUtils.isBlank holds for awardAmount, "0" is stored in its place, so later reads
		// still get a number string.
		if(CommonUtils.isBlank(awardAmount)) {
			PreferenceUtil.putValue(getApplicationContext(), "awardamount", "0");
		} else {
			PreferenceUtil.putValue(getApplicationContext(), "awardamount", awardAmount);	
		}
		
		// The message is sent only after all three preferences have been written.
		Message msg = new Message();
		msg.what = 600;
		handler.sendMessage(msg);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_sign:
			if(!CommonUtils.isBlank(username)) {
				StringBuffer url = new StringBuffer("http://api.example/ourebike/index.php/Api/userSignIn");
				// Uri.encode escapes the username so that characters such as '&' or '=' cannot
				// break the form parameters.
				String params = "username="+Uri.encode(username);
				NetRequestUtil.getInstance().sendRequest(url.toString(), 1, params, requestCallback, 0);
			}
			break;

		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.pause(this);
		// The page name matches the pageStart call in onResume.
		StatsTracker.pageEnd("SignActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("SignActivity");
	}
}
