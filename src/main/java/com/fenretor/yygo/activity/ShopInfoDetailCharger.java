/*
 * Charging-focused shop screen built from the ShopItemInfo passed under "shopinfodetail". It shows
 * the name, address, distance, rating and comment count, and starts ChargerImageLoadThread to
 * fetch the shop image. ChargerOrderClickListener handles the bottom button and
 * ChargerActionClickListener handles the charger row. As in the full shop page, onScroll moves
 * that row between the top layout and the bottom container, measured against bottomLayout's bottom
 * edge. The scrolling layout and threshold logic match ShopInfoDetail, but there is no phone or
 * introduction handling.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.bean.UserEvaluate;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.common.MyScrollView;
import com.fenretor.yygo.common.ScrollListener;
import com.fenretor.yygo.view.TopBarView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShopInfoDetailCharger extends Activity implements ScrollListener {
	
	String shopId;
	private String shopName;
	private String shopAddress;
	String shopimgname;
	private float score;
	private int commentNum;
	private double distance;
	Bitmap shopBitmap;
	
	private MyScrollView scrollView;
	
	/**
	 * Stays 0 until the first window focus. Until then onScroll treats every position as past the
	 * threshold.
	 */
	private int bottomOffset;
	
	List<String> imgPathList = new ArrayList<String>();
	List<UserEvaluate> list = new ArrayList<UserEvaluate>();
	
	//商店对象
	ShopItemInfo shopInfo;
	
	private TextView nameText;
	private TextView addressText;
	private TextView distanceText;
	
	private RatingBar ratingBar;
	private TextView commentText;
	private TextView scoreText;
	
	private Button actionButton;
	
	private RelativeLayout topLayout;
	private RelativeLayout chargerLayout;
	private RelativeLayout bottomLayout;
	
	private LinearLayout bottomContainer;
	
	ImageView shopImage;
	
	private TopBarView topBar;
	
	Handler handler = new ShopDetailChargerHandler(this);
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if (hasFocus) {
			// Read here rather than in onCreate because the views have been laid out by the time
			// focus arrives. It is refreshed on each later focus gain.
			bottomOffset = bottomLayout.getBottom();
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		
		// Must follow super.finish so the UiCache animations replace the default exit transition.
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopinfodetailchargerlayout);
		
		topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setListener(new ChargerBarListener(this));
		topBar.setTitle("快速充电");
		topBar.setRightButtonVisibility(View.GONE);
		
		nameText = (TextView) findViewById(R.id.charger_shopname);
		addressText = (TextView) findViewById(R.id.value_shopaddress);
		distanceText = (TextView) findViewById(R.id.value_distance);
		
		shopImage = (ImageView) findViewById(R.id.charger_imgview);
		
		ratingBar = (RatingBar) findViewById(R.id.charger_rating);
		commentText = (TextView) findViewById(R.id.charger_commentnum);
		scoreText = (TextView) findViewById(R.id.charger_score);
		
		topLayout = (RelativeLayout) findViewById(R.id.shopdetail_top_layout);
		chargerLayout = (RelativeLayout) findViewById(R.id.shopdetail_charger_layout);
		
		scrollView = (MyScrollView) findViewById(R.id.scroll_layout);
		bottomLayout = (RelativeLayout) findViewById(R.id.shopdetail_bottom_layout);
		bottomContainer = (LinearLayout) findViewById(R.id.container);
		
		actionButton = (Button) findViewById(R.id.layout_button);
		
		scrollView.setScrollListener(this);

		actionButton.setOnClickListener(new ChargerOrderClickListener(this));
		// chargerLayout keeps this listener while onScroll moves it between parents, because the
		// same view object is re-added.
		chargerLayout.setOnClickListener(new ChargerActionClickListener(this));
		
		Intent intent = getIntent();
		// A missing "shopinfodetail" extra leaves shopInfo null, and the next line then throws.
		shopInfo = (ShopItemInfo) intent.getSerializableExtra("shopinfodetail");
		shopId = shopInfo.getShopId();
		shopName = shopInfo.getmShopName();
		shopAddress = shopInfo.getmShopAddress();
		shopimgname = shopInfo.getmShopimgname();
		score = shopInfo.getmScore();
		commentNum = shopInfo.getmCommentNum();
		distance = shopInfo.getmShopDistance();
		
		nameText.setText(shopName);
		addressText.setText(shopAddress);
		
		// From 1000 m up the value is converted to kilometres first, e.g. 1500 becomes 1.5 before
		// CommonUtils.roundToOneDecimal. Shorter distances stay in metres.
		if(distance >= 1000) {
			double dis = CommonUtils.roundToOneDecimal(distance/1000, 1);
			distanceText.setText("距您"+dis+"公里");
		} else
			distanceText.setText("距您"+distance+"米");
		
		ratingBar.setRating(score);
		commentText.setText(""+commentNum+"人评价");
		scoreText.setText(""+score);
		
		
		// Started only after shopimgname and the other fields have been read from the intent.
		new ChargerImageLoadThread(this).start();
	}
	
	/**
	 * Blocking download that must stay off the UI thread. It returns null when decodeStream cannot
	 * decode the body or when an IOException is caught; the connection is disconnected in finally
	 * either way.
	 */
	public static Bitmap downloadBitmap(String url) {  
	    URL aURL = null;  
	    try {  
	        aURL = new URL(url);  
	    } catch (MalformedURLException e) {  
	        e.printStackTrace();  
	    }  
	    Bitmap bm = null;  
	    HttpURLConnection conn = null;  
	    InputStream is = null;  
	    try {  
	        conn = (HttpURLConnection) aURL.openConnection();  
	        conn.setDoInput(true);  
	        conn.connect();  
	        is = conn.getInputStream();  
	        bm = BitmapFactory.decodeStream(is);
	        is.close();  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    } finally {
	        if (conn != null) {
	            conn.disconnect();
	        }
	    }  
	  
	    return bm;  
	}
	
	@Override
	public final void onScroll(int bottom) {
		// Example with bottomOffset 1200: a scroll bottom of 1250 moves chargerLayout to
		// bottomContainer, and 1100 moves it back to topLayout.
		if (bottom >= bottomOffset) {
			// A view may have only one parent, and addView would throw IllegalStateException
			// otherwise. The checks skip the move when the view is already in place and detach it
			// from the other container first.
			if (chargerLayout.getParent() != bottomContainer) {
				topLayout.removeView(chargerLayout);
				bottomContainer.addView(chargerLayout);
			}
		} else {
			if (chargerLayout.getParent() != topLayout) {
				bottomContainer.removeView(chargerLayout);
				// Re-added without an index, so it becomes the last child of topLayout.
				topLayout.addView(chargerLayout);
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.pause(this);
		// The name pairs with pageStart in onResume.
		StatsTracker.pageEnd("ShopInfoDetailCharger");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("ShopInfoDetailCharger");
	}
}
