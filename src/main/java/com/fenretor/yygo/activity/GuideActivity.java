/*
 * Presents a first-run guide as three inflated pages in a ViewPager. The start button, the
 * agreement check box, the two policy links and an embedded web view all sit on the third page.
 * The start button begins unclickable, and only the check box toggles it. Pressing the start
 * button clears the first-launch flag and opens TravelActivity. Either link shows the web view
 * with a local agreement page, and Back hides that web view before it can leave the screen.
 * onCreate sets the first-launch flag to true, so the flag stays true until the start button is
 * used.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenretor.yygo.R;
import com.fenretor.yygo.activity.setting.WebViewEx;
import com.fenretor.yygo.adapter.PageAdapter;
import com.fenretor.yygo.common.AppPrefs;

import java.util.ArrayList;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	
	private View page1;
	
	private View page2;
	
	private View page3;
	
	private ViewPager pager;
	
	private Button startButton;
	
	private ArrayList<View> pageViews;
	
	private PageAdapter pagerAdapter;
	
	private ImageView agreeCheck;
	
	private TextView policyLink;
	
	private TextView agreementLink;
	
	WebViewEx webView;
	
	/**
	 * True while the agreement is not accepted. It is kept in step with the start button's
	 * clickable state and the check icon.
	 */
	private boolean agreeUnchecked = true;
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK : {
				// While the web view shows, Back only hides it; otherwise Back leaves this screen.
				if (this.webView.getVisibility() == View.VISIBLE) {
					this.webView.setVisibility(View.GONE);
					return true;
				}
				return super.dispatchKeyEvent(event);
			}
			default : {
				return super.dispatchKeyEvent(event);
			}
		}	
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.guide_page_start_button: {
				AppPrefs prefs = AppPrefs.getInstance(this);
				// Clears the flag that onCreate set, marking the guide as seen.
				prefs.setFirstLaunch(false);
				Intent intent = new Intent();
				intent.setClass(this, TravelActivity.class);
				this.startActivity(intent);
				// Finishing removes the guide from the back stack, so Back from TravelActivity
				// does not return here.
				this.finish();
				break;
			}
			case R.id.guide_page_start_check: {
				// Each tap flips the button's clickability, the icon and this flag together, so
				// the three never disagree.
				if (this.agreeUnchecked) {
					this.startButton.setClickable(true);
					this.agreeCheck.setBackgroundResource(R.drawable.icon_guide_checked);
					this.agreeUnchecked = false;
				} else {
					this.startButton.setClickable(false);
					this.agreeUnchecked = true;
					this.agreeCheck.setBackgroundResource(R.drawable.icon_guide_unchecked);
				}
				break;
			}
			// Both links open the same local agreement page.
			case R.id.guide_page_start_link: 
			case R.id.guide_page_policy_link: {
				this.webView.setVisibility(View.VISIBLE);
				this.webView.requestFocus();
				// The chrome client and key listener are installed again on every link click,
				// replacing the earlier ones.
				this.webView.setWebChromeClient(new GuideWebChromeClient(this));
				this.webView.setOnKeyListener(new GuideKeyListener(this));
				WebSettings ws = this.webView.getSettings();
				ws.setJavaScriptEnabled(true);
				ws.setDefaultTextEncodingName("utf-8");
				this.webView.loadUrl("file:///android_asset/web/useragreement.html");
				break;
			}
		}
	}

	/**
	 * Required by OnPageChangeListener. Page changes need no action here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int position) {
		
	}

	@Override
	public void onPageSelected(int position) {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guide);
		AppPrefs prefs = AppPrefs.getInstance(this);
		prefs.setFirstLaunch(true);
		LayoutInflater inflater = LayoutInflater.from(this);
		this.page1 = inflater.inflate(R.layout.guide_one, null);
		this.page2 = inflater.inflate(R.layout.guide_two, null);
		this.page3 = inflater.inflate(R.layout.guide_three, null);
		this.pager = (ViewPager)this.findViewById(R.id.guide_view_pager);
		this.pageViews = new ArrayList<View>();
		// These controls live on the last page, so they are looked up in page3's view rather than
		// in the activity layout.
		this.startButton = (Button)this.page3.findViewById(R.id.guide_page_start_button);
		this.agreeCheck = (ImageView)this.page3.findViewById(R.id.guide_page_start_check);
		this.policyLink = (TextView)this.page3.findViewById(R.id.guide_page_policy_link);
		this.agreementLink = (TextView)this.page3.findViewById(R.id.guide_page_start_link);
		this.webView = (WebViewEx)this.page3.findViewById(R.id.web_use_policy);
		this.startButton.setOnClickListener(this);
		// Stays unclickable until the check box is ticked.
		this.startButton.setClickable(false);
		this.agreeCheck.setOnClickListener(this);
		this.policyLink.setOnClickListener(this);
		this.agreementLink.setOnClickListener(this);
		this.webView.setOnClickListener(this);
		this.pageViews.add(this.page1);
		this.pageViews.add(this.page2);
		this.pageViews.add(this.page3);
		this.pagerAdapter = new PageAdapter(this.pageViews);
		this.pager.setOnPageChangeListener(this);
		this.pager.setAdapter(this.pagerAdapter);
	}
}
