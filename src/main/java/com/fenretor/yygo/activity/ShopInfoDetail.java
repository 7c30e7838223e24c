/*
 * Shows one shop's details taken from the ShopItemInfo in the launching intent: name, consult
 * count, address, distance, rating, introduction, charging status and visiting service. onCreate
 * binds the views, fills them, stores the shop id in UiCache and starts ShopImageLoadThread.
 * ShopInfoHandler and ShopEvaluationCallback are created with this activity, and the
 * package-visible fields are left open to those helpers. When the page scrolls, onScroll moves
 * chargerLayout between the top layout and the bottom container. The threshold is the offset
 * captured once the window gains focus.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.TopBarView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShopInfoDetail extends Activity implements ScrollListener {
	
	String shopId;
	private String shopName;
	private String shopAddress;
	private String introduction;
	private String visitingService;
	String shopimgname;
	String shopTele;
	private float score;
	private int consultCount;
	private int commentNum;
	private double distance;
	private int haveCharger;		
	Bitmap shopBitmap;
	
	private MyScrollView scrollView;
	
	/**
	 * Bottom edge of bottomLayout in pixels. It stays 0 until the window first gains focus, so
	 * until then any scroll value passes the bottom >= offset test in onScroll.
	 */
	private int offset;
	
	boolean loading;
	
	List<String> imgPathList = new ArrayList<String>();
	List<UserEvaluate> list = new ArrayList<UserEvaluate>();
	
	//商店对象
	ShopItemInfo shopInfo;
	
	private TopBarView topBar;
	
	private RelativeLayout topLayout;
	private RelativeLayout chargerLayout;
	private RelativeLayout bottomLayout;
	
	private LinearLayout bottomContainer;
	
	ImageView shopImage;
	
	private TextView nameText;
	private TextView consultText;
	private TextView addressText;
	private TextView distanceText;
	private ImageView callButton;

	private RatingBar ratingBar;
	private TextView commentText;
	private TextView scoreText;
	
	private TextView introText;
	private TextView chargeStatusText;
	private TextView serviceText;
	
	private TextView phoneText;
	private ImageView phoneIcon;
	
	private Button actionButton;
	
	/**
	 * Page counter that starts at 1. Nothing in this class changes it.
	 */
	int page = 1;
	
	Handler handler = new ShopInfoHandler(this);
	
	private HttpCallback loadCallback = new ShopEvaluationCallback(this);
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Layout is done by the time focus arrives, so getBottom returns the real edge here;
			// read in onCreate it would still be 0. The value is refreshed on every focus gain,
			// for example after returning from the dialler.
			offset = bottomLayout.getBottom();
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		
		// Called after super.finish so that the UiCache animation pair replaces the default
		// transition for this exit.
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopinfodetail);
		
		topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setListener(new ShopInfoDetailBarListener(this));
		topBar.setTitle("店铺详情");
		topBar.setRightButtonVisibility(View.GONE);		
		
		shopImage = (ImageView) findViewById(R.id.value_imgview);
		nameText = (TextView) findViewById(R.id.value_shopname);
		callButton = (ImageView) findViewById(R.id.btn_callme);
		consultText = (TextView) findViewById(R.id.value_consult_count);
		
		addressText = (TextView) findViewById(R.id.value_shopaddress);
		distanceText = (TextView) findViewById(R.id.value_distance);
		
		ratingBar = (RatingBar) findViewById(R.id.value_rating);
		commentText = (TextView) findViewById(R.id.value_commentnum);
		scoreText = (TextView) findViewById(R.id.value_score);
		
		introText = (TextView) findViewById(R.id.value_shop_introduction);
		chargeStatusText = (TextView) findViewById(R.id.value_havecharger);
		serviceText = (TextView) findViewById(R.id.value_visiting_service);
		
		phoneText = (TextView) findViewById(R.id.callme);
		phoneIcon = (ImageView) findViewById(R.id.layout_call);
		
		addressText.setOnClickListener(new ShopActionClickListener(this));
		distanceText.setOnClickListener(new ShopActionClickListener(this));
		phoneText.setOnClickListener(new ShopActionClickListener(this));
		phoneIcon.setOnClickListener(new ShopActionClickListener(this));
		
		topLayout = (RelativeLayout) findViewById(R.id.shopdetail_top_layout);
		chargerLayout = (RelativeLayout) findViewById(R.id.shopdetail_charger_layout);
		
		scrollView = (MyScrollView) findViewById(R.id.scroll_layout);
		
		bottomLayout = (RelativeLayout) findViewById(R.id.shopdetail_bottom_layout);
		bottomContainer = (LinearLayout) findViewById(R.id.container);
		
		actionButton = (Button) findViewById(R.id.layout_button);
		actionButton.setOnClickListener(new ShopEvaluateClickListener(this));
		
		scrollView.setScrollListener(this);
		
		Intent intent = getIntent();
		// The intent must carry a ShopItemInfo under "shopinfodetail"; a missing extra gives null,
		// and the next line then throws.
		shopInfo = (ShopItemInfo) intent.getSerializableExtra("shopinfodetail");
		shopId = shopInfo.getShopId();
		// Stores this shop's id on the shared UiCache instance for use outside this screen.
		UiCache.peekInstance().setSelectedShopId(shopId);
		shopName = shopInfo.getmShopName();
		shopTele = shopInfo.getmShopTele();
		// Only the call button's icon depends on CommonUtils.isValidMobile here: a failing number
		// gets the disabled background.
		if (!CommonUtils.isValidMobile(shopTele)) {
			callButton.setBackgroundResource(R.drawable.icon_call_disabled);
		}
		shopAddress = shopInfo.getmShopAddress();
		consultCount = shopInfo.getmConsult_count();
		
		String shopkeeper = shopInfo.getmShopkeeper();
		
		shopimgname = shopInfo.getmShopimgname();
		
		commentNum = shopInfo.getmCommentNum();
		
		score = shopInfo.getmScore();
		
		introduction = shopInfo.getIntroduction();
		haveCharger = shopInfo.getHave_charger();
		visitingService = shopInfo.getVisiting_service();
		distance = shopInfo.getmShopDistance();
		
		nameText.setText(shopName);
		consultText.setText("已有" + consultCount + "人咨询");
		
		addressText.setText(shopAddress);
		
		// At 1000 m or more the distance is shown in kilometres, e.g. 2345 is divided to 2.345
		// before CommonUtils.roundToOneDecimal is applied. Below that the raw metre value is shown.
		if(distance >= 1000) {
			double dis = CommonUtils.roundToOneDecimal(distance/1000, 1);
			distanceText.setText("距您"+dis+"公里");
		} else {
			distanceText.setText("距您"+distance+"米");
		}
		
		ratingBar.setRating(score);
		commentText.setText(""+commentNum+"人评价");
		
		scoreText.setText(""+score);
		
		// An empty string and the literal text "null" both fall back to the "暂无简介" label. A Java
		// null passes both checks and reaches setText unchanged.
		if(!"".equals(introduction) && !"null".equals(introduction))
			introText.setText(introduction);
		else
			introText.setText("暂无简介");
		
		// Only the value 1 means chargeable; 0 or any other number shows "不可充电".
		if(haveCharger == 1)
			chargeStatusText.setText("可充电");
		else
			chargeStatusText.setText("不可充电");
		
		serviceText.setText(visitingService);
		
		// Started last, after every field above has been read from shopInfo.
		new ShopImageLoadThread(this).start();
		
		callButton.setOnClickListener(new ShopCallClickListener(this));
	}
	
	/**
	 * Blocking HTTP fetch that decodes the response body with BitmapFactory. It must run off the
	 * UI thread, since Android rejects network calls on the main thread. It returns null when an
	 * IOException is caught or when the body cannot be decoded.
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
		// Example with offset 800: a bottom of 900 moves chargerLayout into bottomContainer, and
		// scrolling back to 700 returns it to topLayout.
		if (bottom >= offset) {
			// The parent checks make repeated scroll events harmless. A view can have only one
			// parent, and addView on a view that already has one throws IllegalStateException, so
			// the view is removed from the other container first.
			if (chargerLayout.getParent() != bottomContainer) {
				topLayout.removeView(chargerLayout);
				bottomContainer.addView(chargerLayout);
			}
		} else {
			if (chargerLayout.getParent() != topLayout) {
				bottomContainer.removeView(chargerLayout);
				// addView with no index appends, so chargerLayout comes back as the last child of
				// topLayout.
				topLayout.addView(chargerLayout);
			}
		}
	}
	
	public final void callPhone(String number) {
		// ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
		Intent call = new Intent(Intent.ACTION_DIAL);
		call.setData(Uri.parse("tel:"+number));
		
		// Without a matching activity, startActivity would throw ActivityNotFoundException, so the
		// intent is sent only when one resolves.
		if (call.resolveActivity(getPackageManager()) != null) 
			startActivity(call);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.pause(this);
		// The page name must match the one given to pageStart in onResume so the tracker pairs the
		// two calls.
		StatsTracker.pageEnd("ShopInfoDetail");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("ShopInfoDetail");
	}
}
