/*
 * Hosts a map screen that shows nearby shops or charging points as markers, opens a custom info
 * window for the tapped one, and can plan and draw a walking route to it. The map's location
 * source callback takes the fix held by LocationManager, centers the camera once and asks
 * ShopListLoader for nearby items, whose results go to shopSearchCallback; refreshMarkers redraws
 * markers from the chargerShops or normalShops list picked by shopMode. When the camera settles,
 * onCameraChangeFinish reverse-geocodes the center and, gated by the mapMoved and autoGeocode
 * flags that onTouch, onMarkerClick and the tab buttons set, searches again. Marker clicks copy
 * the shop's fields into activity fields that getInfoWindow and onClick read. Route requests set
 * destPoint and end in onWalkRouteSearched, which switches to walking mode until the back key
 * leaves it.
 */
package com.fenretor.yygo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnCameraChangeListener;
import com.amap.api.maps.AMap.OnMapTouchListener;
import com.amap.api.maps.AMap.OnMarkerClickListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.umeng.update.UmengUpdateAgent;
import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.buffer.DataFetcher;
import com.fenretor.yygo.bussiness.route.RouteOverlay;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.callback.PositionCallback;
import com.fenretor.yygo.callback.ShopItemsCallback;
import com.fenretor.yygo.chargermap.ChargerFeedbackDialog;
import com.fenretor.yygo.chargermap.LocationManager;
import com.fenretor.yygo.chargermap.ShopListLoader;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.NetworkUtil;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.TaskListener;
import com.fenretor.yygo.http.UploadResult;
import com.fenretor.yygo.sidemenu.LeftMenuFragment;
import com.fenretor.yygo.sidemenu.PlaceholderFragment;
import com.fenretor.yygo.todo.AppConfig;
import com.fenretor.yygo.view.StatusInputDialog;
import com.fenretor.yygo.view.WrapSlidingDrawer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelActivity extends SlidingFragmentActivity implements
		View.OnClickListener, InfoWindowAdapter, OnCameraChangeListener,
		OnMapTouchListener, OnMarkerClickListener, LocationSource,
		OnGeocodeSearchListener, OnRouteSearchListener {
	private ImageView userIcon;
	private ImageView searchIcon;
	private IntentFilter connectivityFilter;
	/**
	 * Both receivers are registered in onCreate on connectivityFilter and unregistered in
	 * onDestroy, so the two calls must stay paired.
	 */
	private TravelConnectivityReceiver networkReceiver;
	private TravelConnectivityActionReceiver connectReceiver;
	Intent launchIntent;
	LinearLayout tipLayout;
	private RelativeLayout settingsLayout;
	private Marker otherChargerMarker;
	private Marker otherShopMarker;
	/**
	 * Pin placed by screen pixels at the map view's center; once it exists, onCameraChange drops
	 * the cached shop lists, and getInfoWindow builds no custom view for it.
	 */
	private Marker centerMarker;
	private Marker firstChargerMarker;
	private Marker firstShopMarker;
	/**
	 * Measured from mapView each time addCenterMarker runs, so they follow the view's current size
	 * rather than a fixed value.
	 */
	private int mapWidth;
	private int mapHeight;
	private String district;
	/**
	 * shopName through shopAddress, with shopPhone, chargerFlag, visitingService, shopScore and
	 * commentCount, are copied from one ShopItemInfo by showShopInfo and read later by
	 * getInfoWindow, onClick and onWalkRouteSearched.
	 */
	private String shopName;
	private String shopLat;
	private String shopLng;
	/**
	 * Compared with 1000 wherever it is shown: at 1000 or more it is divided by 1000 and gets the
	 * kilometre suffix, below that it is shown as is with the metre suffix.
	 */
	private double shopDistance;
	private String shopAddress;
	/**
	 * Filled in activate from LocationManager; the back key replays it to the map's location
	 * listener when walking mode ends.
	 */
	public AMapLocation currentLocation;
	private Button evaluateButton;
	private View drawerContent;
	/**
	 * One map per route step, under the key "ways", bound to the step list by a SimpleAdapter in
	 * onWalkRouteSearched.
	 */
	private List<Map<String, Object>> walkSteps;
	private String shopId;
	private FragmentTransaction fragmentTransaction;
	private Dialog progressDialog;
	/**
	 * Time of the last back press that showed the exit toast; a second press within 2000 ms
	 * finishes the activity.
	 */
	private long lastBackTime;
	private AlertDialog.Builder dialogBuilder;
	AlertDialog alertDialog;
	private String shopPhone;
	/**
	 * The value 1 picks the first of the two charger labels in the non-shopMode info window; any
	 * other value picks the second.
	 */
	private int chargerFlag;
	private String visitingService;
	private float shopScore;
	/**
	 * Where the last touch went down; onTouch subtracts these on release to tell a drag from a
	 * tap.
	 */
	private float downX;
	private float downY;
	private String commentCount;
	private ShopItemInfo selectedShop;
	/**
	 * Both lists are set to null by onCameraChange once centerMarker exists, so the add-marker
	 * methods then draw nothing until new results arrive.
	 */
	List<ShopItemInfo> chargerShops;
	List<ShopItemInfo> normalShops;
	private Button chargerTab;
	private Button shopTab;
	TextView navigateText;
	TextView cameraText;
	private GeocodeSearch geocodeSearch;
	private LatLonPoint destPoint;
	private RouteSearch routeSearch;
	private WalkRouteResult walkRouteResult;
	private LinearLayout infoNameLayout;
	private RelativeLayout infoCallLayout;
	private RelativeLayout infoChargeLayout;
	private RatingBar infoRating;
	private ImageView infoImage;
	private View mapPanel;
	WrapSlidingDrawer drawer;
	Fragment listFragment;
	private MapView mapView;
	AMap aMap;
	private UiSettings uiSettings;
	private MyLocationStyle locationStyle;
	OnLocationChangedListener locationListener;
	private double currentLat;
	private double currentLng;
	/**
	 * Camera target from the last onCameraChangeFinish; becomes currentPoint and the point for
	 * shop search and reverse geocoding.
	 */
	private double targetLat;
	private double targetLng;
	/**
	 * User position read from LocationManager, not the camera, and used as the walking route's
	 * start.
	 */
	private double centerLat;
	private double centerLng;
	/**
	 * Restored from preferences by restoreLastLocation; falls back to the defaults given there
	 * when nothing is stored.
	 */
	private double lastLat;
	private double lastLng;
	/**
	 * Stays null until a camera move finishes while connected; planWalkRoute uses it only as a
	 * readiness check.
	 */
	private LatLonPoint currentPoint;
	private LatLonPoint startPoint;
	/**
	 * Passed to searchShops when the back key leaves walking mode.
	 */
	double positionLat;
	double positionLng;
	/**
	 * Set on the first fix in activate; passed to the shop loader and used to recenter after
	 * walking mode.
	 */
	LatLng centerLatLng;
	private LatLng lastLatLng;
	private String lastLatText;
	private String lastLngText;
	SlidingMenu slidingMenu;
	private Fragment mapFragment;
	boolean locationEnabled = true;
	/**
	 * Both option objects are reused: every addMarker call takes their current position and icon,
	 * so each marker's options are set right before it is added.
	 */
	private MarkerOptions chargerMarkerOptions = new MarkerOptions();
	private MarkerOptions shopMarkerOptions = new MarkerOptions();
	/**
	 * True draws normalShops with addShopMarkers, zoom 15 and the marker_info window; false draws
	 * chargerShops with addChargerMarkers, zoom 14 and marker_info2.
	 */
	boolean shopMode = true;
	/**
	 * Taken from the selected shop's getIs_charger; 0 routes detail and navigation through the
	 * login checks, 1 opens the charger screens.
	 */
	private int shopType = 1;
	/**
	 * True once a route is drawn; while set, a finished camera move only makes sure the location
	 * client exists, and the back key clears it.
	 */
	private boolean walkingMode = false;
	/**
	 * Searching on camera finish needs this false; onTouch and both tab buttons clear it.
	 */
	private boolean mapMoved = true;
	/**
	 * The first refreshMarkers call skips the center pin and clears this flag; later calls re-add
	 * the pin after clearing the map.
	 */
	boolean firstLoad = true;
	/**
	 * Cleared by onMarkerClick so the camera move to the tapped shop neither searches nor adds the
	 * center pin; a drag or a tab switch turns it back on.
	 */
	private boolean autoGeocode = true;
	double reportedLat = 0.0;
	boolean resetReportedLat = true;
	/**
	 * Listener objects receive this activity so their callbacks can reach its fields.
	 */
	private PositionCallback locationCallback = new TravelLocationListener(this);
	private TaskListener uploadCallback = new UploadCallback(this);

	/**
	 * Runs only after onCameraChangeFinish has set currentPoint, which happens only while
	 * connected; before that it only dismisses the progress dialog. The route goes from
	 * startPoint, the user's position, to destPoint. The result arrives in onWalkRouteSearched.
	 */
	private void planWalkRoute(int endType, int strategyMode) {
		if (currentPoint != null) {
			RouteSearch.FromAndTo fromandto = new RouteSearch.FromAndTo(
					startPoint, destPoint);
			// Callers in this class pass 0 as the strategy mode.
			RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(
					fromandto, strategyMode);
			routeSearch.calculateWalkRouteAsyn(query);
		} else if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	// 上传log
	private void uploadLogs(Context context) {
		// Nothing is read or sent when DataFetcher reports no network.
		DataFetcher fetcher = new DataFetcher(context);
		boolean netAvaliable = fetcher.isNetworkAvailable();
		if (netAvaliable) {
			List logList = new ArrayList();
			// 生成log列表
			String logPath = AppConfig.logDir;
			// listFiles returns null when the log directory is missing or not a directory, which
			// the count below treats as zero files.
			File[] files = new File(logPath).listFiles();
			int logCount = files != null ? files.length : 0;
			if (logCount > 0) {
				// Only regular files are queued, each as a map holding its file name under
				// "EngName".
				for (int i = 0; i < files.length; i++) {
					if (files[i].isFile()) {
						HashMap logHm = new HashMap();
						logHm.put("EngName", files[i].getName());
						logList.add(logHm);
					}
				}
				// Network type and Wi-Fi level are checked again for every file, so a change
				// mid-loop affects the remaining files.
				for (int j = 0; j < logList.size(); j++) {
					// On network type 2, a file is skipped unless the Wi-Fi signal level is 1 or
					// 2; for example three files at level 1 start three uploads, while at level 3
					// none start.
					if (NetworkUtil.getInstance().getNetworkType(context) == 2) {
						if (NetworkUtil.getInstance().getWifiSignalLevel(context) != 1) {
							if (NetworkUtil.getInstance().getWifiSignalLevel(context) != 2) {
								continue;
							}
						}
						int num = logList.size();
						// With two or more files queued, file j is sent as its own UploadResult
						// task whose outcome goes to uploadCallback.
						if (num >= 2) {
							// The upload path is the log directory, a slash, then the file name
							// stored under "EngName".
							UploadResult upload = new UploadResult(
									"https://ebike.example/ebike/interface/logposition/uploadLog.do",
									new StringBuilder(String.valueOf(logPath))
											.append("/").toString()
											+ ((HashMap) logList.get(j))
													.get("EngName"));
							upload.execute(uploadCallback); // 上传log文件回调监听
						} else {
							if (NetworkUtil.getInstance().getNetworkType(context) == 1 && logList.size() >= 3) {
								UploadResult upload = new UploadResult(
										"https://ebike.example/ebike/interface/logposition/uploadLog.do",
										new StringBuilder(String
												.valueOf(logPath))
												.append("/").toString()
												+ ((HashMap) logList.get(j))
														.get("EngName"));
								upload.execute(uploadCallback); // 上传log文件回调监听
							}
						}
					}
				}
			}
		}
	}

	// 判断本次定位是否是第一次定位，并将结果保存
	private boolean firstLocate = true;
	boolean recenterOnFix = false;
	/**
	 * Receives the what codes 405, 408, 409 and 415 that this class sends from geocoding and
	 * activity results.
	 */
	Handler messageHandler = new TravelMessageHandler(this);
	/**
	 * Handed to every ShopListLoader that searchShops creates, so all search results arrive
	 * through this one object.
	 */
	private ShopItemsCallback shopSearchCallback = new ShopListCallback(this);
	/**
	 * Lets addShopMarkers auto-select and open the first shop only once.
	 */
	private boolean firstShopSelect = true;
	/**
	 * Lets getInfoWindow show the shop image only in the first shop info window.
	 */
	private boolean firstInfoShow = true;

	/**
	 * Copies the shop's fields into activity fields first, because getInfoWindow builds the window
	 * from those fields and not from the marker; type 0 and 1 both open the window and differ only
	 * in the stats event, other types just copy.
	 */
	private void showShopInfo(Marker marker, ShopItemInfo shop, int type) {
		shopName = shop.getmShopName();
		shopDistance = shop.getmShopDistance();
		shopScore = shop.getmScore();
		shopLat = shop.getmShopLat();
		shopLng = shop.getmShopLong();
		shopAddress = shop.getmShopAddress();
		shopPhone = shop.getmShopTele();
		chargerFlag = shop.getHave_charger();
		visitingService = shop.getVisiting_service();
		// The comment count is turned into text once here so getInfoWindow can splice it into its
		// label.
		commentCount = new StringBuilder(String.valueOf(shop.getmCommentNum())).toString();
		if (type == 0) {
			marker.showInfoWindow();
			StatsTracker.trackEvent(R.string.stats_tag_showShop);
		} else if (type == 1) {
			marker.showInfoWindow();
			StatsTracker.trackEvent(R.string.stats_tag_showCharger);
		}
	}

	final void restoreLastLocation() {
		// Keys "latlast" and "longlast" are the ones activate and deactivate write; the second
		// argument is the fallback when none is stored.
		lastLatText = (String) PreferenceUtil.getValue(this, "latlast", "31.86232");
		lastLngText = (String) PreferenceUtil.getValue(this, "longlast","117.27873");
		lastLat = Double.valueOf(Double.parseDouble(lastLatText))
				.doubleValue();
		lastLng = Double.valueOf(Double.parseDouble(lastLngText))
				.doubleValue();
		lastLatLng = new LatLng(lastLat, lastLng);
		// Zoom 15 for shopMode and 14 otherwise, animated, matching the levels used by the back
		// key.
		if (shopMode) {
			moveMapTo(lastLatLng, 15, true);
		} else {
			moveMapTo(lastLatLng, 14, true);
		}
	}

	/**
	 * Each call adds a new draggable pin with an empty title at pixel (width/2, height/2) of the
	 * map view; for a 1080 by 1600 view that is (540, 800).
	 */
	final void addCenterMarker() {
		mapWidth = mapView.getWidth();
		mapHeight = mapView.getHeight();
		centerMarker = aMap.addMarker(new MarkerOptions().title("").icon(
				BitmapDescriptorFactory.fromBitmap(BitmapFactory
						.decodeResource(this.getResources(),
								R.drawable.cl_poi_pin))).draggable(true));
		centerMarker.setRotateAngle(0);
		centerMarker.setPositionByPixels(mapWidth / 2, mapHeight / 2);
	}

	/**
	 * Index 0 gets the recommend icon through shopMarkerOptions and a bounce animation; the rest
	 * get the blue point icon through chargerMarkerOptions.
	 */
	final void addChargerMarkers() {
		String startLat;
		String startLng;
		if (chargerShops != null) {
			if (!chargerShops.isEmpty()) {
				startLat = chargerShops.get(0).getmShopLat();
				startLng = chargerShops.get(0).getmShopLong();
				final LatLng startPoint = new LatLng(Float.valueOf(startLat).floatValue(), Float.valueOf(startLng).floatValue());
				shopMarkerOptions.position(startPoint).title("").icon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.cl_recommend))
						.zIndex(5);
				firstChargerMarker = aMap.addMarker(shopMarkerOptions);
				// onMarkerClick reads this object back to know which shop a marker stands for.
				firstChargerMarker.setObject(chargerShops.get(0));
				final Marker nearMarker = firstChargerMarker;
				final Handler handler = new Handler();
				final long start = SystemClock.uptimeMillis();
				// The end point is the marker's screen position moved up 20 px and turned back
				// into map coordinates, so the lift is the same on screen at any zoom.
				Projection proj = aMap.getProjection();
				Point startPoint2 = proj.toScreenLocation(startPoint);
				startPoint2.offset(0, -20);
				final LatLng endLatLng = proj.fromScreenLocation(startPoint2);
				final BounceInterpolator interpolator = new BounceInterpolator();

				// The runnable gets the start time, interpolator, both points, the marker and this
				// handler, and runs on the handler's looper.
				handler.post(new MarkerMoveRunnable(this, start, interpolator, startPoint, endLatLng, nearMarker, handler));
			}
			// Starts at 1 because index 0 was added above; an empty list adds nothing.
			for (int i = 1; i < chargerShops.size(); i++) {
				startLat = chargerShops.get(i).getmShopLat();
				startLng = chargerShops.get(i).getmShopLong();
				final LatLng startPoint = new LatLng(Float.valueOf(startLat).floatValue(), Float.valueOf(startLng).floatValue());
				chargerMarkerOptions.position(startPoint).title("").icon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.cl_blue_point))
						.zIndex(5);
				otherChargerMarker = aMap.addMarker(chargerMarkerOptions);
				otherChargerMarker.setObject(chargerShops.get(i));
			}
		}
	}

	/**
	 * Index 0 gets the red sign icon; the rest get the gray point icon through
	 * chargerMarkerOptions.
	 */
	final void addShopMarkers() {
		String startLat;
		String startLng;
		if (normalShops != null) {
			if (!normalShops.isEmpty()) {
				startLat = normalShops.get(0).getmShopLat();
				startLng = normalShops.get(0).getmShopLong();
				final LatLng startPoint = new LatLng(Float.valueOf(startLat).floatValue(), Float.valueOf(startLng).floatValue());
				shopMarkerOptions.position(startPoint).title("").icon(BitmapDescriptorFactory
								.fromResource(R.drawable.cl_red_sign)).zIndex(5);
				firstShopMarker = aMap.addMarker(shopMarkerOptions);
				// The first shop is selected and its window opened with type 0 only on the first
				// call, whatever its getIs_charger value.
				if (firstShopSelect) {
					selectedShop = normalShops.get(0);
					shopType = selectedShop.getIs_charger();
					shopId = selectedShop.getShopId();
					showShopInfo(firstShopMarker, selectedShop, 0);
					firstShopSelect = false;
				}
				firstShopMarker.setObject(normalShops.get(0));
			}
			for (int i = 1; i < normalShops.size(); i++) {
				startLat = normalShops.get(i).getmShopLat();
				startLng = normalShops.get(i).getmShopLong();
				final LatLng startPoint = new LatLng(Float.valueOf(startLat).floatValue(), Float.valueOf(startLng).floatValue());
				chargerMarkerOptions.position(startPoint).title("").icon(
						BitmapDescriptorFactory.fromResource(R.drawable.cl_gray_point)).zIndex(5);
				otherShopMarker = aMap.addMarker(chargerMarkerOptions);
				otherShopMarker.setObject(normalShops.get(i));
			}
		}
	}

	final void refreshShopItems() {
		refreshMarkers(this);
	}

	// 清空地图并重新绘制标记
	static void refreshMarkers(TravelActivity activity) {
		activity.aMap.clear(true);
		if (activity.shopMode) {
			activity.addShopMarkers();
		} else {
			activity.addChargerMarkers();
		}
		if (activity.firstLoad) {
			activity.firstLoad = false;
		} else {
			activity.addCenterMarker();
		}
	}

	/**
	 * Takes longitude first, then latitude; the loader also receives shopMode and centerLatLng,
	 * and its results reach shopSearchCallback.
	 */
	public final void searchShops(double longitude, double latitude) {
		getApplicationContext();
		ShopListLoader loader = new ShopListLoader(shopSearchCallback);
		loader.loadNearby(longitude, latitude, shopMode, centerLatLng);
	}

	/**
	 * smooth animates the camera; otherwise it jumps at once to the given point and zoom.
	 */
	public final void moveMapTo(LatLng location, int zoomSize, boolean smooth) {
		if (smooth) {
			aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location,
					zoomSize));
		} else {
			aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location,
					zoomSize));
		}
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		currentLocation = LocationManager.getInstance().getLocation();
		if (currentLocation != null) {
			currentLat = currentLocation.getLatitude();
			currentLng = currentLocation.getLongitude();
			if (locationListener != null) {
				locationListener.onLocationChanged(currentLocation);
			}
			// Only the first fix saves the position, animates to zoom 15 and searches; if no fix
			// exists yet, firstLocate stays true so a later call still does this.
			if (firstLocate) {
				firstLocate = false;
				centerLatLng = new LatLng(currentLat, currentLng);
				PreferenceUtil.putValue(this, "latlast", Double
						.valueOf(currentLat));
				PreferenceUtil.putValue(this, "longlast", Double
						.valueOf(currentLng));
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 15.0f));
				searchShops(currentLng, currentLat);
			}
		}
	}

	@Override
	public void deactivate() {
		locationListener = null;
		if (LocationManager.client != null) {
			AMapLocation lastLocation = LocationManager.client.getLastKnownLocation();
			if (lastLocation != null) {
				double lat = lastLocation.getLatitude();
				double lng = lastLocation.getLongitude();
				PreferenceUtil.putValue(this, "latlast", Double.valueOf(lat));
				PreferenceUtil.putValue(this, "longlast", Double.valueOf(lng));
			}
			LocationManager.client.stopLocation();
			LocationManager.client.onDestroy();
		}
	}

	@Override
	public View getInfoContents(Marker marker) {
		return getLayoutInflater().inflate(R.layout.marker_info, null);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		View infoView = null;
		if (!marker.equals(centerMarker)) {
			if (shopMode) {
				infoView = getLayoutInflater().inflate(R.layout.marker_info, null);
				infoNameLayout = (LinearLayout) infoView.findViewById(R.id.infoName);
				infoNameLayout.setOnClickListener(this);
				infoCallLayout = (RelativeLayout) infoView.findViewById(R.id.infoCall);
				infoCallLayout.setOnClickListener(this);
				infoRating = (RatingBar) infoView.findViewById(R.id.shop_rating);
				infoImage = (ImageView) infoView.findViewById(R.id.shop_info_img);
				((TextView) (infoView.findViewById(R.id.shop_info_title)))
						.setText(shopName);
				// For 1520 the value 1.52 is passed to roundToOneDecimal and the kilometre suffix
				// appended; for 860.0 String.valueOf gives "860.0" with the metre suffix.
				if (shopDistance >= 1000) {
					((TextView) (infoView.findViewById(R.id.shop_dis_info)))
							.setText(new StringBuilder(String.valueOf(CommonUtils.roundToOneDecimal(
									(shopDistance / 1000), 1))).append("公里")
									.toString());
				} else {
					((TextView) (infoView.findViewById(R.id.shop_dis_info)))
							.setText(new StringBuilder(String
									.valueOf(shopDistance)).append("米")
									.toString());
				}
				((TextView) (infoView.findViewById(R.id.shop_score_info)))
						.setText("\u5df2\u6709" + commentCount + "\u4eba\u4f7f\u7528\u8fc7");
				// The image shows only in the first info window. After that it is
				// hidden.
				if (firstInfoShow) {
					infoImage.setVisibility(View.VISIBLE);
					firstInfoShow = false;
				} else {
					infoImage.setVisibility(View.GONE);
				}
				infoRating.setRating(shopScore);
			} else {
				// The non-shopMode layout adds the call part, the charger label and the visiting
				// service text.
				infoView = getLayoutInflater().inflate(R.layout.marker_info2, null);
				infoNameLayout = (LinearLayout) infoView.findViewById(R.id.infoName);
				infoNameLayout.setOnClickListener(this);
				infoCallLayout = (RelativeLayout) infoView.findViewById(R.id.infoCall);
				infoCallLayout.setOnClickListener(this);
				infoChargeLayout = (RelativeLayout) infoView.findViewById(R.id.InfoEbike);
				infoChargeLayout.setOnClickListener(this);
				infoRating = (RatingBar) infoView.findViewById(R.id.shop_rating);
				((TextView) (infoView.findViewById(R.id.shop_info_title2)))
						.setText(shopName);
				if (shopDistance >= 1000) {
					((TextView) (infoView.findViewById(R.id.shop_dis_info)))
							.setText(new StringBuilder(String.valueOf(CommonUtils.roundToOneDecimal(
									(shopDistance / 1000), 1))).append("公里")
									.toString());
				} else {
					((TextView) (infoView.findViewById(R.id.shop_dis_info)))
							.setText(new StringBuilder(String
									.valueOf(shopDistance)).append("米")
									.toString());
				}
				if (chargerFlag == 1) {
					((TextView) (infoView.findViewById(R.id.charger_info)))
							.setText("可充电");
				} else {
					((TextView) (infoView.findViewById(R.id.charger_info)))
							.setText("不可充电");
				}
				((TextView) (infoView.findViewById(R.id.service)))
						.setText(visitingService);
				infoRating.setRating(shopScore);
				return infoView;
			}
		}
		return infoView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Message mapMsg = new Message();
		Bundle mapData = new Bundle();

		Bundle bundle = null;
		if (data != null) {
			bundle = data.getExtras();
		}

		switch (requestCode) {
		case 407:
			// Forwards the picked address as what 408 only when both address and city are present;
			// district may still be null.
			if (bundle != null) {
				String city = "";
				String district = "";
				String locAddress = bundle.getString("locaddress");
				district = bundle.getString("district");
				city = bundle.getString("city");
				double latDouble = bundle.getDouble("pinlat");
				double lngDouble = bundle.getDouble("pinlng");

				if (locAddress != null && city != null) {
					mapData.putString("pinloc", locAddress);
					mapData.putString("pincity", city);
					mapData.putString("district", district);
					mapData.putDouble("pinlat", latDouble);
					mapData.putDouble("pinlng", lngDouble);
					mapMsg.what = 408;
					mapMsg.obj = mapData;
					messageHandler.sendMessage(mapMsg);
				}
			}
			break;
		case 406:
			if (bundle != null) {
				double addressLat = bundle.getDouble("pinlat");
				double addressLng = bundle.getDouble("pinlng");
				// getDouble returns 0 for a missing key, so a zero coordinate means no pick and
				// nothing is sent.
				if (addressLat != 0 && addressLng != 0) {
					mapData.putDouble("ctiychange_lat", addressLat);
					mapData.putDouble("ctiychange_lng", addressLng);
					mapMsg.what = 409;
					mapMsg.obj = mapData;
					messageHandler.sendMessage(mapMsg);
				}
			}
			break;
		case 4000:
			// Login finished from the infoName path, so the shop passed back is opened in
			// ShopInfoDetail with request code 11.
			if (resultCode == 4000) {
				ShopItemInfo shop = (ShopItemInfo) data.getSerializableExtra("shopinfodetail");
				Intent intent = new Intent();
				intent.setClass(this, ShopInfoDetail.class);
				bundle.putSerializable("shopinfodetail", shop);
				intent.putExtras(bundle);
				startActivityForResult(intent, 11);
			}
			break;

		case 4001:
			// Login finished from the user icon, so the side menu's user info is refreshed.
			if (resultCode == 4001) {
				((LeftMenuFragment) listFragment).refreshUserInfo();
				slidingMenu.a(true);
			}
			break;
		// The progress dialog opened here is dismissed in onWalkRouteSearched on every outcome, or
		// at once by planWalkRoute when no route can be asked for yet.
		case 10:
		case 11:
			if (resultCode == 500) {
				bundle.getString("Lat");
				bundle.getString("Lon");
				// Lat and Lon arrive as strings; a value parseDouble cannot read throws here
				// before the dialog opens.
				destPoint = new LatLonPoint(Double.parseDouble(bundle
						.getString("Lat")), Double.parseDouble(bundle
						.getString("Lon")));
				progressDialog = new StatusInputDialog(this, R.style.process_dialog, 208);
				progressDialog.show();
				planWalkRoute(3, 0);
				mapView.setVisibility(View.VISIBLE);
			}
			break;
		}

	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {

	}

	@Override
	public void onCameraChange(CameraPosition position) {
		if (centerMarker != null) {
			chargerShops = null;
			normalShops = null;
			district = null;
			centerMarker.hideInfoWindow();
		}
		cameraText.setText(R.string.travel_dragging);
	}

	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		LatLng center = position.target;
		targetLat = center.latitude;
		targetLng = center.longitude;
		centerLat = LocationManager.getInstance().getLatitude();
		centerLng = LocationManager.getInstance().getLongitude();
		startPoint = new LatLonPoint(centerLat, centerLng);
		boolean netFlag = NetworkUtil.getInstance().isConnected(this);
		if (netFlag) {
			currentPoint = new LatLonPoint(targetLat, targetLng);
			if (walkingMode) {
				if (LocationManager.client == null) {
					LocationManager.getInstance(this).initLocation();
				}
			} else {
				// A user drag clears mapMoved and sets autoGeocode, so the next stop searches at
				// the new center; after a marker click autoGeocode is false and only the geocode
				// runs.
				if (!mapMoved && autoGeocode) {
					searchShops(targetLng, targetLat);
				}
				// Reverse geocodes within 200 m of the camera target; the answer arrives in
				// onRegeocodeSearched.
				RegeocodeQuery query = new RegeocodeQuery(currentPoint, 200,
						"autonavi");
				geocodeSearch.getFromLocationAsyn(query);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int requestCode = 0;
		Intent mapIntent = new Intent();

		switch (v.getId()) {
		case R.id.user:
			// Logged-in users get the menu refreshed; others go to login with Flag 4001, handled
			// in onActivityResult.
			if (TravelApplication.isLoggedIn()) {
				((LeftMenuFragment) listFragment).refreshUserInfo();
				((LeftMenuFragment) listFragment).refreshMenuItems();
				slidingMenu.a(true);
			} else {
				Bundle bundle = new Bundle();
				mapIntent.setClass(this, UserPhoneVerification.class);
				bundle.putInt("Flag", 4001);
				mapIntent.putExtras(bundle);
				startActivityForResult(mapIntent, 4001);
			}
			StatsTracker.trackEvent(R.string.stats_tag_userBtn);
			break;

		case R.id.chargemap:
			// Ignored when the tab is already selected; otherwise it resets the flags, redraws
			// from the cached list, which may be null after a camera move, and recenters on the
			// saved position.
			if (!(chargerTab.isSelected())) {
				chargerTab.setSelected(true);
				shopTab.setSelected(false);
				shopTab.setTextColor(getResources().getColor(R.color.cl_mapshop_tab_non_selected_txt_color));
				chargerTab.setTextColor(getResources().getColor(R.color.cl_mapshop_tab_selected_text_color));
				aMap.clear(true);
				mapPanel.setVisibility(View.VISIBLE);
				drawer.setVisibility(View.GONE);
				shopMode = true;
				walkingMode = false;
				mapMoved = false;
				autoGeocode = true;
				addShopMarkers();
				restoreLastLocation();
				StatsTracker.trackEvent(R.string.stats_tag_shopMap);
			}
			break;

		case R.id.map_location:
			if (locationEnabled) {
				// API levels above 10 open the general settings screen, older ones the wireless
				// settings.
				if (Build.VERSION.SDK_INT > 10) {
					startActivity(new Intent(
							android.provider.Settings.ACTION_SETTINGS));
				} else {
					startActivity(new Intent(
							android.provider.Settings.ACTION_WIRELESS_SETTINGS));
				}
			}
			break;

		case R.id.catagerySelect_up:
			mapIntent.setClass(this, LocationChange.class);
			// The picked point returns to onActivityResult under request code 406.
			startActivityForResult(mapIntent, 406);
			overridePendingTransition(R.anim.activity_left_in, R.anim.activity_no_off);
			StatsTracker.trackEvent(R.string.stats_tag_LocationPin);
			break;

		case R.id.chargeshop:
			if (!(shopTab.isSelected())) {
				shopTab.setSelected(true);
				chargerTab.setSelected(false);
				shopTab.setTextColor(getResources().getColor(R.color.cl_mapshop_tab_selected_text_color));
				chargerTab.setTextColor(getResources().getColor(R.color.cl_mapshop_tab_non_selected_txt_color));
				aMap.clear(true);
				mapPanel.setVisibility(View.VISIBLE);
				drawer.setVisibility(View.GONE);
				shopMode = false;
				walkingMode = false;
				mapMoved = false;
				autoGeocode = true;
				addChargerMarkers();
				restoreLastLocation();
				StatsTracker.trackEvent(R.string.stats_tag_chargerMap);
			}
			break;

		case R.id.infoName:
			Bundle infoNameBundle = new Bundle();
			// Shop type 0 needs login before its detail screen opens; without login the login
			// screen runs with request code 4000 and the detail opens from its result.
			if (shopType == 0) {
				if (TravelApplication.isLoggedIn()) {
					mapIntent.setClass(this, ShopInfoDetail.class);
					requestCode = 11;
				} else {
					mapIntent.setClass(this, UserPhoneVerification.class);
					requestCode = 4000;
					infoNameBundle.putInt("Flag", 4000);
				}
				StatsTracker.trackEvent(R.string.stats_tag_showShopDetail);
			} else if (shopType == 1) {
				mapIntent.setClass(this, ShopInfoDetailCharger.class);
				requestCode = 10;
				StatsTracker.trackEvent(R.string.stats_tag_showChargerDetail);
			}
			infoNameBundle.putSerializable("shopinfodetail", selectedShop);
			mapIntent.putExtras(infoNameBundle);
			startActivityForResult(mapIntent, requestCode);
			overridePendingTransition(R.anim.activity_left_in, R.anim.activity_no_off);
			break;

		case R.id.infoCall:
			// Shop type 0 needs login to navigate; other types plan the route without that check.
			if (shopType == 0) {
				if (TravelApplication.isLoggedIn()) {
					destPoint = new LatLonPoint(Double.valueOf(Double.parseDouble(shopLat)), Double.valueOf(Double.parseDouble(shopLng)));
					planWalkRoute(3, 0);
					StatsTracker.trackEvent(R.string.stats_tag_showShopNavi);
				} else {
					Toast.makeText(this, R.string.toast_logintip, Toast.LENGTH_SHORT).show();
				}
				break;
			}
			destPoint = new LatLonPoint(Double.valueOf(Double.parseDouble(shopLat)), Double.valueOf(Double.parseDouble(shopLng)));
			planWalkRoute(3, 0);
			StatsTracker.trackEvent(R.string.stats_tag_showChargerNavi);
			break;

		case R.id.InfoEbike:
			if (TravelApplication.isLoggedIn()) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + shopPhone));
				// resolveActivity is checked so the dial intent is only started when some app can
				// handle it.
				if (intent.resolveActivity(getPackageManager()) != null) {
					startActivity(intent);
				}
				UiCache.peekInstance().setSelectedShopId(shopId);
			} else {
				Toast.makeText(this, R.string.toast_logintip, Toast.LENGTH_SHORT).show();
			}
			StatsTracker.trackEvent(R.string.stats_tag_callPhone);
			break;

		case R.id.rl_evaluate:
			// Shop type 0 opens the evaluation screen without a login check; other types need
			// login for the feedback dialog.
			if (shopType == 0) {
				mapIntent = new Intent(this, ShopEvaluate.class);
				Bundle mapBundle = new Bundle();
				mapBundle.putString("shopId", shopId);
				mapIntent.putExtras(mapBundle);
				startActivity(mapIntent);
				overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), UiCache.peekInstance().getOutToLeftAnim());
				StatsTracker.trackEvent(R.string.stats_tag_shopRate);
			} else if (TravelApplication.isLoggedIn()) {
				new ChargerFeedbackDialog(this, shopId).showDialog();
				StatsTracker.trackEvent(R.string.stats_tag_chargerErrCheck);
			} else {
				Toast.makeText(this, R.string.toast_logintip, Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapFragment = new PlaceholderFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commit();
		// 侧拉菜单相关
		a(R.layout.side_frame);

		// 设置侧拉菜单UI
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		listFragment = new LeftMenuFragment();
		fragmentTransaction.replace(R.id.menu_frame, listFragment);
		fragmentTransaction.commit();

		// 配置侧拉菜单
		slidingMenu = a();
		slidingMenu.a(0);
		slidingMenu.d(2);
		slidingMenu.f(R.dimen.side_menu_behind);
		slidingMenu.c(R.dimen.side_menu_offset);
		slidingMenu.b(0.35f);
		slidingMenu.d(true);
		slidingMenu.a(0.333f);
		slidingMenu.b(160);
		slidingMenu.e(R.drawable.shadow);
		setContentView(R.layout.activity_shopmap);
		getWindow().setBackgroundDrawable(null);
		mapView = (MapView) findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
			// Moving to the saved position first gives the map a view before the location source
			// reports a fix.
			restoreLastLocation();
			uiSettings = aMap.getUiSettings();
			uiSettings.setMyLocationButtonEnabled(true);
			uiSettings.setTiltGesturesEnabled(false);
			uiSettings.setScaleControlsEnabled(false);
			uiSettings.setCompassEnabled(false);
			uiSettings.setZoomControlsEnabled(false);
			uiSettings.setRotateGesturesEnabled(false);
			uiSettings.setTiltGesturesEnabled(false);

			locationStyle = new MyLocationStyle();
			locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));

			locationStyle.strokeColor(Color.argb(225, 0, 100, 225));
			// 设置圆形的填充颜色
			locationStyle.radiusFillColor(Color.argb(50, 0, 100, 225));
			// 设置圆形的边框粗细
			locationStyle.strokeWidth(1.0f);
			aMap.setMyLocationStyle(locationStyle);
			aMap.setMyLocationType(1);
			aMap.setLocationSource(this);
			// Enabling my-location after setLocationSource(this) makes the map call activate.
			aMap.setMyLocationEnabled(true);
		}
		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnCameraChangeListener(this);
		aMap.setOnMapTouchListener(this);
		LocationManager.getInstance(this).setCallback(locationCallback);
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(this);
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		// Both receivers share this filter and the same receiver permission.
		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION
				+ 'E');
		networkReceiver = new TravelConnectivityReceiver(this);
		connectReceiver = new TravelConnectivityActionReceiver(this);
		registerReceiver(networkReceiver, connectivityFilter,
				"example.broadcast.permission", null);
		registerReceiver(connectReceiver, connectivityFilter,
				"example.broadcast.permission", null);
		userIcon = (ImageView) this.findViewById(R.id.user);
		searchIcon = (ImageView) this.findViewById(R.id.search);
		userIcon.setOnClickListener(this);
		searchIcon.setOnClickListener(this);
		tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
		settingsLayout = (RelativeLayout) findViewById(R.id.map_location);
		settingsLayout.setOnClickListener(this);
		chargerTab = (Button) findViewById(R.id.chargemap);
		shopTab = (Button) findViewById(R.id.chargeshop);
		chargerTab.setSelected(true);
		chargerTab.setTextColor(getResources().getColor(R.color.cl_mapshop_tab_selected_text_color));
		shopTab.setTextColor(getResources().getColor(R.color.cl_mapshop_tab_non_selected_txt_color));
		chargerTab.setOnClickListener(this);
		shopTab.setOnClickListener(this);
		navigateText = (TextView) findViewById(R.id.catagerySelect_up);
		cameraText = (TextView) findViewById(R.id.txt_target);
		navigateText.setOnClickListener(this);
		cameraText.setOnClickListener(this);
		mapPanel = findViewById(R.id.map_handle);
		drawer = (WrapSlidingDrawer) findViewById(R.id.drawer);
		drawer.setHandleId(R.id.dragHandle);
		drawer.setHandleIconId(R.id.handle_icon);
		drawer.setNormalIcon(R.drawable.ic_up_arrow);
		drawer.setPressedIcon(R.drawable.ic_down_arrow);
		drawer.setOnDrawerCloseListener(new TravelDrawerCloseListener(this));
		drawer.setOnDrawerOpenListener(new TravelDrawerOpenListener(this));
		drawerContent = findViewById(R.id.drawer_content);
		drawer.setTouchExcludeIds(new int[] { R.id.rl_evaluate });
		evaluateButton = (Button) drawerContent.findViewById(R.id.rl_evaluate);
		evaluateButton.setOnClickListener(this);
		// Logs are uploaded only when a location fix already exists.
		if (LocationManager.getInstance().getLocation() != null) {
			uploadLogs(this);// 方法将logs上传
		}
		// Network type 0 shows the tip bar; nothing here hides it again.
		if (NetworkUtil.getInstance().getNetworkType(this) == 0) {
			tipLayout.setVisibility(View.VISIBLE);
		}
		StatsTracker.init(this, true);
		UmengUpdateAgent.update(getApplicationContext());
		UmengUpdateAgent.setUpdateListener(null);
		// The registration dialog shows at most once per stored flag, since the flag is set to
		// false right after showing.
		if (!(TravelApplication.isLoggedIn()) && AppPrefs.getInstance(this).isRegistered()) {
			userIcon.setBackgroundResource(R.drawable.user_notlogin_selector);
			dialogBuilder = new AlertDialog.Builder(this);
			LinearLayout registerLayout = (LinearLayout) getLayoutInflater()
					.inflate(R.layout.gotfree_voice_dialog, null);
			ImageView noButton = (ImageView) registerLayout
					.findViewById(R.id.no_register);
			TextView yesButton = (TextView) registerLayout
					.findViewById(R.id.bt_vercode);
			dialogBuilder.setCancelable(false);
			alertDialog = dialogBuilder.create();
			alertDialog.setView(registerLayout, 0, 0, 0, 0);
			alertDialog.show();
			noButton.setOnClickListener(new DismissDialogListener(this));
			yesButton.setOnClickListener(new CallVerifyClickListener(this));
			AppPrefs.getInstance(this).setRegistered(Boolean.valueOf(false));
		}
	}

	@Override
	public void onDestroy() {
		aMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		LocationManager.instance = null;
		unregisterReceiver(networkReceiver);
		unregisterReceiver(connectReceiver);
		Log.d("TravelActivity", "mMapView onDestroy()：");
		super.onDestroy();
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		if (rCode == 1000) {
			if (result != null && result.getGeocodeAddressList() != null) {
				List<GeocodeAddress> addressList = result.getGeocodeAddressList();
				addressList.size();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (slidingMenu.e()) {
				slidingMenu.c(true);
			}
			else if (walkingMode) {
				walkingMode = false;
				aMap.clear(true);
				mapPanel.setVisibility(View.VISIBLE);
				drawer.setVisibility(View.GONE);
				// Recenters and searches only when a fix and a listener exist; markers return once
				// the search result arrives.
				if (currentLocation != null && locationListener != null) {
					locationListener.onLocationChanged(currentLocation);
					if (shopMode) {
						moveMapTo(centerLatLng, 15, true);
					} else {
						moveMapTo(centerLatLng, 14, true);
					}
					searchShops(positionLng, positionLat);
				}
			} else if (System.currentTimeMillis() - lastBackTime > 2000L) {
				Toast.makeText(TravelActivity.this, "再按一次退出",
						Toast.LENGTH_SHORT).show();
				lastBackTime = System.currentTimeMillis();
			} else {
				finish();
				overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
			}
		} else if (keyCode != KeyEvent.KEYCODE_MENU) {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		selectedShop = (ShopItemInfo) marker.getObject();
		if (selectedShop != null) {
			shopType = selectedShop.getIs_charger();
			shopId = selectedShop.getShopId();
			showShopInfo(marker, selectedShop, shopType);
			moveMapTo(new LatLng(Double.parseDouble(selectedShop.getmShopLat()),
					Double.parseDouble(selectedShop.getmShopLong())), 15, true);
			// Keeps the camera move just started from triggering a search or adding the center
			// pin.
			autoGeocode = false;
		}
		return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.d("www", "onNewIntent");
		slidingMenu.c(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		StatsTracker.pause(this);
		StatsTracker.pageEnd("TravelActivity");
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult geoResult, int rCode) {
		Message mapMessage = new Message();
		Bundle bundle1 = new Bundle();
		if (rCode == 1000) {
			if (geoResult != null
					&& geoResult.getRegeocodeAddress() != null
					&& geoResult.getRegeocodeAddress().getFormatAddress() != null) {
				String formatAddress = geoResult.getRegeocodeAddress().getFormatAddress();
				String township = geoResult.getRegeocodeAddress().getTownship();
				geoResult.getRegeocodeAddress().getCityCode();
				String city = geoResult.getRegeocodeAddress().getCity();
				// An empty city falls back to the province name.
				if (city.equals("")) {
					city = geoResult.getRegeocodeAddress().getProvince();
				}
				// Both the district text and district are what CommonUtils.substringAfter returns
				// for the 市 character; the message carries the first and the city under
				// "geo_citydistrict" and "geo_city".
				String citydistrict = CommonUtils.substringAfter(formatAddress, "市");
				bundle1.putString("geo_citydistrict", citydistrict);
				bundle1.putString("geo_city", city);
				mapMessage.what = 405;
				mapMessage.obj = bundle1;
				messageHandler.sendMessage(mapMessage);
				district = CommonUtils.substringAfter(township, "市");
				if (district.equals("")) {
					district = citydistrict;
				}
				// The center pin is added only while autoGeocode is on, so a camera move caused by
				// a marker click does not add it.
				if (autoGeocode) {
					addCenterMarker();
				}
			} else {
				// Failure is reported as what 415 with no data attached.
				mapMessage.what = 415;
				messageHandler.sendMessage(mapMessage);
			}
		} else {
			mapMessage.what = 415;
			messageHandler.sendMessage(mapMessage);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		
		if (AppPrefs.getInstance(this).isCouldSign() && TravelApplication.isLoggedIn()) {
			userIcon.setBackgroundResource(R.drawable.user_notsign_selector);
		} else {
			userIcon.setBackgroundResource(R.drawable.user_login_selector);
		}
		
		if (TravelApplication.isLoggedIn()) {
			// For a new user the sign dialog shows once when signed and not yet successful, and
			// the share dialog once after success; each flag is reset after showing.
			if (AppPrefs.getInstance(this).isNewUser()) {
				if (!AppPrefs.getInstance(this).isSuccess()) {
					if (AppPrefs.getInstance(this).isSigned()) {
						dialogBuilder = new AlertDialog.Builder(this);
						LinearLayout layout = (LinearLayout) getLayoutInflater()
								.inflate(R.layout.gotfree_charge_dialog, null);
						ImageView closeDialog = (ImageView) layout
								.findViewById(R.id.close_sign_success_dialog);
						TextView advancedCertificate = (TextView) layout
								.findViewById(R.id.bt_advanced_certification);
						dialogBuilder.setCancelable(false);
						alertDialog = dialogBuilder.create();
						alertDialog.setView(layout, 0, 0, 0, 0);
						alertDialog.show();
						closeDialog
								.setOnClickListener(new TravelDismissListener(
										this));
						advancedCertificate
								.setOnClickListener(new TravelConfirmClickListener(
										this));
						AppPrefs.getInstance(this).setSigned(Boolean.valueOf(false));
						userIcon.setBackgroundResource(R.drawable.user_notsign_selector);
					}
				} else {
					dialogBuilder = new AlertDialog.Builder(this);
					LinearLayout layout = (LinearLayout) getLayoutInflater()
							.inflate(R.layout.gotfree_charge_dialog_3s, null);
					ImageView dismissButton = (ImageView) layout
							.findViewById(R.id.but_get_free_close);
					ImageView sinaWeiBoButton = (ImageView) layout
							.findViewById(R.id.but_sina_weibo);
					dialogBuilder.setCancelable(false);
					alertDialog = dialogBuilder.create();
					alertDialog.setView(layout, 0, 0, 0, 0);
					alertDialog.show();
					dismissButton
							.setOnClickListener(new TravelDismissClickListener(
									this));
					sinaWeiBoButton
							.setOnLongClickListener(new TravelSaveImageLongClickListener(
									this));
					AppPrefs.getInstance(this).setSuccess(Boolean.valueOf(false));
					userIcon.setBackgroundResource(R.drawable.user_notlogin_selector);
				}
			}
		} else {
			userIcon.setBackgroundResource(R.drawable.user_notlogin_selector);
		}
		StatsTracker.resume(this);
		StatsTracker.pageStart("TravelActivity");
	}

	@Override
	public void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		mapView.onSaveInstanceState(state);
	}

	@Override
	public void onStop() {
		Log.d("TravelActivity", "onStop()：");
		if (LocationManager.client != null) {
			LocationManager.client.stopLocation();
		}
		super.onStop();
	}

	/**
	 * Any touch clears mapMoved, so the next finished camera move may search for shops. On release
	 * the offset is measured from where the touch went down, so a drag of at least 3 px turns
	 * autoGeocode back on and a tap leaves it as it was.
	 */
	@Override
	public void onTouch(MotionEvent event) {
		mapMoved = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float disX = event.getX() - downX;
			float disY = event.getY() - downY;
			// Down at (100, 200) and up at (102, 204) gives disY 4, a drag; up at (101, 201) is a
			// tap and leaves autoGeocode as it was.
			if (Math.abs(disY) >= 3 || Math.abs(disX) >= 3) {
				autoGeocode = true;
			}
			break;
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result,
			int rCode) {
		if (rCode == 1000) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					// Success replaces all markers with the first path, drawn, then zoomed to fit,
					// then location updates restart and walking mode begins.
					aMap.clear(true);
					mapPanel.setVisibility(View.GONE);
					drawer.setVisibility(View.VISIBLE);
					walkRouteResult = result;
					WalkPath routePath = walkRouteResult.getPaths().get(0);
					RouteOverlay routeOverlay = new RouteOverlay(this, aMap, routePath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
					routeOverlay.removeFromMap();
					routeOverlay.addToMap();
					routeOverlay.zoomToSpan();
					LocationManager.client.startLocation();
					walkingMode = true;
					TextView shopCity = (TextView) findViewById(R.id.shopcity);
					TextView disInfo = (TextView) findViewById(R.id.shop_distance_info);
					TextView timeInfo = (TextView) findViewById(R.id.shop_time_info);
					TextView addressInfo = (TextView) findViewById(R.id.shop_address_info);
					List<String> shortAddress = new ArrayList<String>();
					shopCity.setText(CommonUtils.substringAfter(shopAddress, "市"));
					if (shopDistance >= 1000) {
						disInfo.setText(new StringBuilder(String.valueOf(CommonUtils.roundToOneDecimal((shopDistance / 1000), 1))).append("公里").toString());
					} else {
						disInfo.setText(new StringBuilder(String.valueOf(shopDistance)).append("米").toString());
					}
					// Path distance divided by 60 and cut to whole minutes: 1250 gives 20.83,
					// shown as 20.
					long time = (long) (routePath.getDistance() / 60);
					timeInfo.setText(new StringBuilder(String.valueOf(time)).append("分钟").toString());
					ListView stepListView = (ListView) findViewById(R.id.steps);
					walkSteps = new ArrayList<Map<String, Object>>();
					// Each step adds its instruction to the list and its road name to
					// shortAddress.
					for (int i = 0; i < routePath.getSteps().size(); i++) {
						Map<String, Object> item = new HashMap<String, Object>();
						String info = routePath.getSteps().get(i).getInstruction().toString();
						shortAddress.add(routePath.getSteps().get(i).getRoad());
						item.put("ways", info);
						walkSteps.add(item);
					}

					// One road name is shown alone; with more, only the first two are shown.
					if (shortAddress.size() <= 1) {
						addressInfo.setText("途经 " + shortAddress.get(0).toString());
					} else {
						addressInfo.setText("途经 " + shortAddress.get(0).toString() + " 和 " + shortAddress.get(1).toString());
					}
					SimpleAdapter stepAdapter = new SimpleAdapter(this, walkSteps, R.layout.every_steps, new String[] { "ways" }, new int[] { R.id.step_content });
					stepListView.setAdapter(stepAdapter);
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				} else {
					// Every failure branch dismisses the dialog and shows the same toast, leaving
					// the map and walking mode unchanged.
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					Toast.makeText(this, "抱歉，路径生成失败!", Toast.LENGTH_SHORT).show();
				}
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(this, "抱歉，路径生成失败!", Toast.LENGTH_SHORT).show();
			}
		} else {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(this, "抱歉，路径生成失败!", Toast.LENGTH_SHORT).show();
		}
	}

}
