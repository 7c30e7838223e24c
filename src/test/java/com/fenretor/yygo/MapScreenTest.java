/*
 * Drives the map screen through Robolectric: each test runs the splash, follows the Intent it
 * starts into TravelActivity, and usually waits until the first nearby search has put shop markers
 * on the map. Helpers read state back out of the AMap, such as markers holding a ShopItemInfo,
 * queued camera moves and overlays. They also make the map's own calls on the activity, in the
 * order the map would: onCameraChangeFinish, then onMarkerClick and getInfoWindow. Server traffic
 * is checked through StubServer's log lines and StubData tables. Preferences written in setUp mark
 * a launch after the first before any activity is built.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.fenretor.yygo.activity.LocationChange;
import com.fenretor.yygo.activity.MyGarageActivity;
import com.fenretor.yygo.activity.ShopInfoDetail;
import com.fenretor.yygo.activity.ShopInfoDetailCharger;
import com.fenretor.yygo.activity.SignActivity;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.activity.UserInfo;
import com.fenretor.yygo.activity.UserPhoneVerification;
import com.fenretor.yygo.activity.WelcomeActivity;
import com.fenretor.yygo.activity.setting.SettingActivity;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.DrawableCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.stubserver.StubServer;
import com.fenretor.yygo.todo.AppConfig;
import com.fenretor.yygo.view.WrapSlidingDrawer;

import org.junit.After;
import com.umeng.update.UpdateDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The map screen, reached from the splash on a launch after the first. AMap's served map SDK runs
 * here without its native renderer: it keeps markers and queues camera moves, but never moves the
 * camera, reports a camera change or asks for an info window. Where the map would, the tests make
 * its calls on the screen (onCameraChange(Finish), onMarkerClick, getInfoWindow, onTouch).
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

	/**
	 * Preferences, system services and broadcasts all go through this one application object.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Kept so a test can drive pause and resume on the built screen; map is the activity it holds,
	 * and both stay null until startMap runs.
	 */
	private ActivityController<TravelActivity> controller;
	private TravelActivity map;

	@Before
	public void setUp() {
		// Runs first, before any preference write or activity build, so everything after sees the
		// prepared host.
		TestHost.setUp();
		// The position is set before the splash starts, so the first location fix lands on LAT,
		// LNG.
		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
		AppPrefs.getInstance(app).setFirstLaunch(false);
		// The one-off invite was seen on the first launch.
		AppPrefs.getInstance(app).setRegistered(false);
	}

	@After
	public void tearDown() {
		// The drawable cached by DrawableCache outlives a test; clearing it keeps an avatar
		// decoded in one test out of the next.
		DrawableCache.setCachedDrawable(null);
	}

	/** Splash, then the map screen it opens. */
	private void startMap() {
		// setup() takes the splash through create, start and resume; the map screen is not built
		// by it, only asked for through a started Intent.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// A one-slot array, because the lambda below cannot assign a local variable.
		final Intent[] next = new Intent[1];
		TestHost.waitFor(() -> (next[0] = TestHost.nextStarted()) != null);
		// The map is built from the splash's own Intent, so any extras the splash puts on it reach
		// the screen.
		controller = Robolectric.buildActivity(TravelActivity.class, next[0]).setup();
		map = controller.get();
	}

	/** The map screen once the first nearby list is drawn. */
	private void openMap() {
		startMap();
		// Markers appear only after the stub server answers the first search, so the test polls
		// instead of checking once.
		TestHost.waitFor(() -> !shopMarkers().isEmpty());
	}

	private AMap amap() {
		return ((MapView) map.findViewById(R.id.map)).getMap();
	}

	/** The markers that carry a shop or charger, nearest first. */
	private List<Marker> shopMarkers() {
		List<Marker> markers = new ArrayList<Marker>();
		// The overlays also hold the my-location dot and route lines; only markers whose object is
		// a ShopItemInfo count.
		for (Object o : TestHost.mapOverlays(amap())) {
			if (o instanceof Marker && ((Marker) o).getObject() instanceof ShopItemInfo) {
				markers.add((Marker) o);
			}
		}
		// Sorted by getmShopDistance, so index 0 is the nearest shop, the one each tab marks with
		// its own icon.
		markers.sort((a, b) -> Double.compare(shop(a).getmShopDistance(), shop(b).getmShopDistance()));
		return markers;
	}

	private Marker marker(String name) {
		for (Marker m : shopMarkers()) {
			if (shop(m).getmShopName().equals(name)) {
				return m;
			}
		}
		// Thrown instead of returning null, so a missing name fails the test with the name in the
		// message.
		throw new AssertionError("no marker " + name);
	}

	private static ShopItemInfo shop(Marker marker) {
		return (ShopItemInfo) marker.getObject();
	}

	private static boolean hasIcon(Marker marker, int drawable) {
		// Only the first icon is compared, and the comparison relies on equality between two
		// descriptors built from the same resource.
		return marker.getIcons().get(0).equals(BitmapDescriptorFactory.fromResource(drawable));
	}

	/** The camera moves asked of the map since the last look, oldest first (null for a fit to bounds). */
	private List<CameraPosition> cameraMoves() {
		// Each call takes the moves queued so far, so a later call sees only newer moves.
		return TestHost.cameraMoves(amap());
	}

	private static CameraPosition last(List<CameraPosition> moves) {
		return moves.get(moves.size() - 1);
	}

	private static void assertCamera(double lat, double lng, float zoom, CameraPosition camera) {
		assertEquals(new LatLng(lat, lng), camera.target);
		// A delta of 0 requires the exact zoom, for example 15 and not 14.
		assertEquals(zoom, camera.zoom, 0);
	}

	/** The map's part when a camera move ends: it reports where it stopped. */
	private void cameraStops(CameraPosition at) {
		map.onCameraChangeFinish(at);
		// The finish callback posts its work to the looper; idling runs it before the test looks.
		TestHost.idleFor(10);
	}

	private void cameraStops() {
		// Stops the camera where the latest queued move aimed, which also drains the queue.
		cameraStops(last(cameraMoves()));
	}

	/** The map's part when a marker is tapped: the click, then the window for the marker shown. */
	private View tap(Marker marker) {
		// The click must report the event handled before the test asks for the window.
		assertTrue(map.onMarkerClick(marker));
		return map.getInfoWindow(marker);
	}

	private void showShops() {
		// Switching tabs clears the markers, and the new search starts only once the camera stops,
		// so all three steps are needed before markers return.
		map.findViewById(R.id.chargeshop).performClick();
		cameraStops();
		TestHost.waitFor(() -> !shopMarkers().isEmpty());
	}

	/** A finger tap on the view, through the window. */
	private void touch(View view) {
		// The tap lands in the middle of the view, in window coordinates, so the hit test finds
		// this view.
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// The event goes through the decor view, not performClick, so the view's own touch
			// handling, such as the sliding drawer's, sees a real down and up.
			map.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, action,
					at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2, 0));
		}
		// A long idle lets anything the tap starts, such as the drawer opening, run to its end.
		TestHost.idleFor(1000);
	}

	private void back() {
		// Only the key-down half is sent; the back tests show the screen acting on it alone.
		map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private void login() {
		// Login state lives only in these preferences, so writing them is all a login amounts to
		// for the screens.
		PreferenceUtil.putValue(app, "username", "13800000000");
		PreferenceUtil.putValue(app, "verify", "123456");
		PreferenceUtil.putValue(app, "nickname", "小骑");
	}

	private String text(int id) {
		return text(map.getWindow().getDecorView(), id);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private IntentForResult nextForResult(Class<? extends Activity> screen, int requestCode) {
		// Taking the next started activity consumes it, so two calls in a row check two different
		// starts.
		IntentForResult next = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(screen.getName(), next.intent.getComponent().getClassName());
		assertEquals(requestCode, next.requestCode);
		return next;
	}

	private static int searches() {
		int n = 0;
		for (String line : StubServer.logLines()) {
			// Matches both getChargerInfo and getShopInfo request paths, so the count covers
			// searches on either tab.
			n += line.contains("Info/lng/") ? 1 : 0;
		}
		return n;
	}

	private static boolean searched(String api, double lng, double lat) {
		for (String line : StubServer.logLines()) {
			// The trailing space ends the match at the latitude, so 31.87 does not also match
			// 31.875; the numbers print through Double.toString, for example 117.29 as "117.29".
			if (line.contains("/Api/" + api + "/lng/" + lng + "/lat/" + lat + " ")) {
				return true;
			}
		}
		return false;
	}

	/** The device's network: a ConnectivityManager type, or -1 for none. */
	private void network(int type) {
		// A null active network is how "no connection" is shown; otherwise a connected NetworkInfo
		// of the given type, for example TYPE_MOBILE.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				type < 0 ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
						NetworkInfo.State.CONNECTED));
		if (type == ConnectivityManager.TYPE_WIFI) {
			// For Wi-Fi the WifiManager also reports a connection, with an RSSI of -60.
			WifiInfo wifi = ShadowWifiInfo.newInstance();
			shadowOf(wifi).setRssi(-60);
			shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		}
	}

	@Test
	public void opensAtTheSavedPlaceThenShowsAndSavesMyFirstFix() {
		// The saved place is stored as strings, the way the screen reads and writes it back.
		PreferenceUtil.putValue(app, "latlast", "31.8");
		PreferenceUtil.putValue(app, "longlast", "117.2");
		openMap();
		List<CameraPosition> moves = cameraMoves();
		// The first move goes to the saved place, at zoom 15, before any fix arrives; the last
		// follows the fix.
		assertCamera(31.8, 117.2, 15, moves.get(0));
		assertCamera(TestHost.LAT, TestHost.LNG, 15, last(moves));
		assertEquals(TestHost.LAT, amap().getMyLocation().getLatitude(), 0);
		assertEquals(String.valueOf(TestHost.LAT), PreferenceUtil.getValue(app, "latlast", ""));
		assertEquals(String.valueOf(TestHost.LNG), PreferenceUtil.getValue(app, "longlast", ""));
		// The search uses the fix, not the saved place.
		assertTrue(searched("getChargerInfo", TestHost.LNG, TestHost.LAT));
		// Later fixes move the dot only beyond 0.00005 degrees of latitude.
		TestHost.setPosition(TestHost.LAT + 0.00003, TestHost.LNG);
		// Idling lets the next location update reach the screen.
		TestHost.idleFor(2000);
		assertEquals(TestHost.LAT, amap().getMyLocation().getLatitude(), 0);
		TestHost.setPosition(TestHost.LAT + 0.001, TestHost.LNG);
		TestHost.idleFor(2000);
		// A tolerance is needed because LAT + 0.001 is a sum of two doubles.
		assertEquals(TestHost.LAT + 0.001, amap().getMyLocation().getLatitude(), 1e-9);
	}

	@Test
	public void eachTabLoadsItsNearbyListAndMarksTheFirstApart() {
		openMap();
		List<Marker> chargers = shopMarkers();
		// Four chargers come back; the nearest gets cl_red_sign, and the others get cl_gray_point,
		// not the shop tab's cl_blue_point.
		assertEquals(4, chargers.size());
		assertEquals("三孝口充电站", shop(chargers.get(0)).getmShopName());
		assertEquals(1, shop(chargers.get(3)).getIs_charger());
		assertTrue(hasIcon(chargers.get(0), R.drawable.cl_red_sign));
		assertTrue(hasIcon(chargers.get(3), R.drawable.cl_gray_point));
		assertFalse(hasIcon(chargers.get(3), R.drawable.cl_blue_point));

		map.findViewById(R.id.chargeshop).performClick();
		// The tab click clears the old markers at once, before any new search.
		assertTrue(shopMarkers().isEmpty());
		cameraStops();
		TestHost.waitFor(() -> !shopMarkers().isEmpty());
		assertTrue(searched("getShopInfo", TestHost.LNG, TestHost.LAT));
		List<Marker> shops = shopMarkers();
		assertEquals(4, shops.size());
		assertEquals("绿源电动车维修店", shop(shops.get(0)).getmShopName());
		assertEquals(0, shop(shops.get(3)).getIs_charger());
		// On the shop tab the nearest gets cl_recommend and the rest cl_blue_point.
		assertTrue(hasIcon(shops.get(0), R.drawable.cl_recommend));
		assertTrue(hasIcon(shops.get(3), R.drawable.cl_blue_point));
	}

	@Test
	public void draggingShowsTheDraggingTextThenNamesTheCentreAndSearchesThere() {
		openMap();
		CameraPosition there = CameraPosition.fromLatLngZoom(new LatLng(31.87, 117.29), 15);
		// A camera change while the finger is down counts as a drag and shows the dragging text.
		map.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
		map.onCameraChange(there);
		assertEquals(map.getString(R.string.travel_dragging), text(R.id.txt_target));
		// Lifting the finger and then stopping the camera names the centre and searches at it,
		// with the longitude before the latitude in the path.
		map.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 260, 0));
		cameraStops(there);
		assertEquals("合肥市", text(R.id.catagerySelect_up));
		assertEquals("庐阳区三孝口街道长江中路98号", text(R.id.txt_target));
		TestHost.waitFor(() -> searched("getChargerInfo", 117.29, 31.87));

		// The city in the top bar opens the city list; a city chosen there moves the map to it.
		map.findViewById(R.id.catagerySelect_up).performClick();
		// The city list is started for result with request code 406.
		IntentForResult cities = nextForResult(LocationChange.class, 406);
		shadowOf(map).receiveResult(cities.intent, Activity.RESULT_OK,
				new Intent().putExtra("pinlat", 30.259).putExtra("pinlng", 120.149));
		TestHost.idleFor(10);
		// A chosen city moves the camera to it at zoom 14, not the usual 15.
		assertCamera(30.259, 120.149, 14, last(cameraMoves()));
	}

	@Test
	public void aSearchTheNetworkFailsLeavesNoMarkersOfTheOldPlace() {
		openMap();
		// The network breaks: requests reach no server.
		System.setProperty("http.proxyPort", "1");
		try {
			map.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));
			map.onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 260, 0));
			cameraStops(CameraPosition.fromLatLngZoom(new LatLng(31.87, 117.29), 15));
			// The old place's markers go even though the new search gets no answer.
			TestHost.waitFor(() -> shopMarkers().isEmpty());
		} finally {
			// In the finally block, so it runs even when the wait above fails.
			TestHost.startServer();
		}
	}

	@Test
	public void tappingAMarkerOpensItsInfoWindow() {
		openMap();
		View window = tap(marker("大东门充电站"));
		assertEquals("大东门充电站", text(window, R.id.shop_info_title));
		float[] metres = new float[1];
		Location.distanceBetween(TestHost.LAT, TestHost.LNG, 31.858, 117.30, metres);
		// The distance is shown in kilometres to one decimal, for example 1234 m as "1.2公里".
		assertEquals(String.format("%.1f公里", metres[0] / 1000), text(window, R.id.shop_dis_info));
		assertEquals(3.0f, ((RatingBar) window.findViewById(R.id.shop_rating)).getRating(), 0);
		assertEquals("已有2人使用过", text(window, R.id.shop_score_info));
		CameraPosition onMarker = last(cameraMoves());
		// A tap queues a move onto the marker at zoom 15.
		assertCamera(31.858, 117.30, 15, onMarker);
		// The move a marker tap starts does not search again.
		int before = searches();
		cameraStops(onMarker);
		assertEquals(before, searches());

		showShops();
		window = tap(marker("绿源电动车维修店"));
		assertEquals("绿源电动车维修店", text(window, R.id.shop_info_title2));
		// A shop under a kilometre away shows metres with one decimal, for example "512.3米".
		assertTrue(text(window, R.id.shop_dis_info).matches("\\d{3}\\.\\d米"));
		assertEquals("可充电", text(window, R.id.charger_info));
		// Each shop's window says whether it can charge, from its own record.
		assertEquals("不可充电", text(tap(marker("骑乐电动车服务站")), R.id.charger_info));
	}

	@Test
	public void detailsOpenForAChargerAtOnceAndForAShopAfterLogin() {
		openMap();
		tap(marker("长江中路充电桩")).findViewById(R.id.infoName).performClick();
		// A charger's details open at once, with request code 10 and the ShopItemInfo as a
		// Serializable extra.
		Intent charger = nextForResult(ShopInfoDetailCharger.class, 10).intent;
		assertEquals("长江中路充电桩", ((ShopItemInfo) charger.getSerializableExtra("shopinfodetail")).getmShopName());

		showShops();
		tap(marker("绿源电动车维修店")).findViewById(R.id.infoName).performClick();
		// A shop's details first ask for login: request 4000, with Flag set to the same value.
		IntentForResult login = nextForResult(UserPhoneVerification.class, 4000);
		assertEquals(4000, login.intent.getIntExtra("Flag", 0));
		// The login screen hands the shop back once the user has logged in.
		login();
		// The login screen's answer uses 4000 as its result code and carries the original extras,
		// the shop among them.
		shadowOf(map).receiveResult(login.intent, 4000, new Intent().putExtras(login.intent.getExtras()));
		Intent detail = nextForResult(ShopInfoDetail.class, 11).intent;
		assertEquals("绿源电动车维修店", ((ShopItemInfo) detail.getSerializableExtra("shopinfodetail")).getmShopName());
		// Once logged in, another shop goes straight to details with request 11.
		tap(marker("小李车行")).findViewById(R.id.infoName).performClick();
		nextForResult(ShopInfoDetail.class, 11);

		// "Go there" on a detail screen comes back as result 500 and draws the route.
		shadowOf(map).receiveResult(detail, 500, new Intent().putExtra("Lat", "31.865").putExtra("Lon", "117.281"));
		Dialog spinner = ShadowAlertDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		// The spinner turns for ever, so the looper runs task by task until the route is drawn.
		for (int i = 0; i < 200 && spinner.isShowing(); i++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertFalse(spinner.isShowing());
		// With the route drawn, the route drawer is shown.
		assertEquals(View.VISIBLE, map.findViewById(R.id.drawer).getVisibility());
	}

	@Test
	public void walkingRouteToAChargerAndBackToTheMarkers() {
		openMap();
		// Stops the first camera move, so the tap's own move that follows is the latest in the
		// queue.
		cameraStops();
		View window = tap(marker("杏花公园充电点"));
		// infoCall on a charger's window draws a walking route there instead of calling.
		window.findViewById(R.id.infoCall).performClick();
		TestHost.idleFor(10);
		// While the route shows, the map handle hides, the drawer holds the route details, and
		// exactly one polyline replaces the shop markers.
		assertEquals(View.GONE, map.findViewById(R.id.map_handle).getVisibility());
		WrapSlidingDrawer drawer = (WrapSlidingDrawer) map.findViewById(R.id.drawer);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		assertEquals("庐阳区阜阳路杏花公园", text(R.id.shopcity));
		// The drawer repeats the distance text the window showed.
		assertEquals(text(window, R.id.shop_dis_info), text(R.id.shop_distance_info));
		assertTrue(text(R.id.shop_time_info).matches("[1-9]\\d*分钟"));
		assertEquals("途经 长江中路 和 长江中路", text(R.id.shop_address_info));
		assertEquals(2, ((ListView) map.findViewById(R.id.steps)).getAdapter().getCount());
		int lines = 0;
		for (Object o : TestHost.mapOverlays(amap())) {
			lines += o instanceof Polyline ? 1 : 0;
		}
		assertEquals(1, lines);
		assertTrue(shopMarkers().isEmpty());

		ImageView icon = (ImageView) map.findViewById(R.id.handle_icon);
		touch(map.findViewById(R.id.dragHandle));
		assertTrue(drawer.isOpened());
		// The handle icon tracks the drawer: charge_down when open, charge_up when closed.
		assertEquals(R.drawable.charge_down, shadowOf(icon.getBackground()).getCreatedFromResId());
		touch(map.findViewById(R.id.dragHandle));
		assertFalse(drawer.isOpened());
		assertEquals(R.drawable.charge_up, shadowOf(icon.getBackground()).getCreatedFromResId());

		int before = searches();
		// Back closes the route first; it neither leaves nor counts toward the double-press exit.
		back();
		assertEquals(View.GONE, drawer.getVisibility());
		assertEquals(View.VISIBLE, map.findViewById(R.id.map_handle).getVisibility());
		TestHost.waitFor(() -> shopMarkers().size() == 4);
		// The markers come back through exactly one new search.
		assertEquals(before + 1, searches());
		assertFalse(map.isFinishing());
	}

	@Test
	public void callingAShopOpensTheDialerWithItsNumber() {
		// A dialer that answers ACTION_DIAL with a tel: URI is registered, so the call Intent
		// resolves to an activity.
		ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialActivity");
		IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
		dial.addCategory(Intent.CATEGORY_DEFAULT);
		dial.addDataScheme("tel");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
		openMap();
		showShops();
		tap(marker("绿源电动车维修店")).findViewById(R.id.InfoEbike).performClick();
		// Without a login the call is refused with a toast, and nothing is started.
		assertEquals(map.getString(R.string.toast_logintip), ShadowToast.getTextOfLatestToast());
		assertNull(TestHost.nextStarted());

		login();
		tap(marker("绿源电动车维修店")).findViewById(R.id.InfoEbike).performClick();
		Intent call = TestHost.nextStarted();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		// The number comes from the shop's record in the stub data.
		assertEquals("tel:13855110001", call.getDataString());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
		openMap();
		back();
		// The first press only warns.
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		// The app times the presses by the wall clock, which runs in real time here.
		Thread.sleep(2100);
		back();
		// After more than two seconds the window has passed, so the second press warns again (two
		// toasts) instead of leaving.
		assertFalse(map.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
		back();
		// A third press within two seconds of the second finishes the screen.
		assertTrue(map.isFinishing());
	}

	@Test
	public void userButtonOpensTheLoginThenTheMenuWithNameAvatarAndSignCount() throws Exception {
		File avatar = new File(AppConfig.userPhotoPath);
		avatar.getParentFile().mkdirs();
		// A 33-pixel-wide picture, so the width seen in the menu identifies this file.
		ImageIO.write(new BufferedImage(33, 21, BufferedImage.TYPE_INT_RGB), "png", avatar);
		openMap();
		map.findViewById(R.id.user).performClick();
		// Without a login the user button asks for one, with request code 4001.
		IntentForResult login = nextForResult(UserPhoneVerification.class, 4001);
		assertEquals(4001, login.intent.getIntExtra("Flag", 0));
		assertFalse(map.a().e());

		login();
		// The login screen's answer carries code 4001 and no data.
		shadowOf(map).receiveResult(login.intent, 4001, null);
		assertTrue(map.a().e());
		View menu = map.findViewById(R.id.menu_frame);
		assertEquals("小骑", text(menu, R.id.user_name));
		assertEquals(33, ((BitmapDrawable) ((ImageView) menu.findViewById(R.id.user_photo)).getDrawable()).getBitmap().getWidth());
		back();
		assertFalse(map.a().e());

		map.findViewById(R.id.user).performClick();
		assertTrue(map.a().e());
		// The sign count comes from the server, so it is polled for.
		TestHost.waitFor(() -> "已签3天".equals(text(menu, R.id.Layout_signText)));
		int[] entries = {R.id.user_photo, R.id.Layout_garage, R.id.Layout_setting, R.id.Layout_sign};
		Class<?>[] screens = {UserInfo.class, MyGarageActivity.class, SettingActivity.class, SignActivity.class};
		// Each menu entry starts its own screen, checked in the order of the two arrays.
		for (int i = 0; i < entries.length; i++) {
			menu.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), TestHost.nextStarted().getComponent().getClassName());
		}
	}

	@Test
	public void noNetworkTipOpensSettingsAndGoesWhenTheNetworkReturns() {
		network(-1);
		openMap();
		View tip = map.findViewById(R.id.tip_layout);
		// With no network the tip shows, and the location button opens the system settings.
		assertEquals(View.VISIBLE, tip.getVisibility());
		map.findViewById(R.id.map_location).performClick();
		assertEquals(Settings.ACTION_SETTINGS, TestHost.nextStarted().getAction());

		// Back online (the system's broadcast), location restarts and the map follows the new fix once.
		TestHost.setPosition(TestHost.LAT + 0.01, TestHost.LNG);
		// Drains the moves made so far, so only moves after reconnecting are counted below.
		cameraMoves();
		network(ConnectivityManager.TYPE_MOBILE);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TestHost.idleFor(10);
		assertEquals(View.GONE, tip.getVisibility());
		List<CameraPosition> moves = cameraMoves();
		// The map follows the new fix exactly once.
		assertEquals(1, moves.size());
		assertCamera(TestHost.LAT + 0.01, TestHost.LNG, 15, moves.get(0));
	}

	@Test
	public void logFilesGoUpOverWifiAndAreRemovedAfter() throws Exception {
		network(ConnectivityManager.TYPE_WIFI);
		File logs = new File(AppConfig.logDir);
		logs.mkdirs();
		Files.write(new File(logs, "a.log").toPath(), "one".getBytes());
		Files.write(new File(logs, "b.log").toPath(), "two".getBytes());
		startMap();
		// Both uploads reach the server before the main looper hears of the first success.
		for (long end = System.currentTimeMillis() + 15000; StubData.table("logs").size() < 2
				&& System.currentTimeMillis() < end; ) {
			Thread.sleep(20);
		}
		// The log directory is removed once the uploads succeed.
		TestHost.waitFor(() -> !logs.exists());
		List<String> names = new ArrayList<String>();
		for (JSONObject log : StubData.table("logs")) {
			names.add(log.getString("name"));
		}
		// The uploads arrive in no fixed order, so the names are sorted before comparing.
		names.sort(null);
		assertEquals(Arrays.asList("a.log", "b.log"), names);
		assertTrue(TestHost.sentOverTls("ebike.example/ebike/interface/logposition/uploadLog.do"));
	}

	@Test
	public void updateCheckShowsTheNewerVersion() {
		network(ConnectivityManager.TYPE_WIFI);
		JSONObject newer = new JSONObject();
		// A version_code of 2 is offered as newer, so the check started on Wi-Fi opens the update
		// dialog screen.
		newer.put("version_code", 2);
		newer.put("version_name", "1.1");
		newer.put("update_log", "更快的地图");
		StubData.table("versions").add(newer);
		openMap();
		final Intent[] next = new Intent[1];
		TestHost.waitFor(() -> (next[0] = TestHost.nextStarted()) != null);
		assertEquals(UpdateDialogActivity.class.getName(), next[0].getComponent().getClassName());
		// The dialog screen has to be launched to build its dialog; its title and message come
		// from version_name and update_log.
		TestHost.launch(next[0]);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
		assertEquals("更快的地图", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void oneOffInviteAndRewardDialogsFollowTheirFlags() {
		AppPrefs.getInstance(app).setRegistered(true);
		openMap();
		// The registered flag shows the invite once and is cleared as it shows.
		AlertDialog invite = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(invite.isShowing());
		assertFalse(AppPrefs.getInstance(app).isRegistered());
		invite.findViewById(R.id.bt_vercode).performClick();
		assertEquals(UserPhoneVerification.class.getName(), TestHost.nextStarted().getComponent().getClassName());
		// The invite's button opens verification and closes the invite.
		assertFalse(invite.isShowing());

		login();
		AppPrefs prefs = AppPrefs.getInstance(app);
		prefs.setNewUser(true);
		prefs.setSuccess(true);
		// A resume with both flags set shows the reward dialog, which clears the success flag.
		controller.pause().resume();
		AlertDialog reward = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(reward.findViewById(R.id.but_sina_weibo));
		assertFalse(prefs.isSuccess());
		reward.findViewById(R.id.but_get_free_close).performClick();
		assertFalse(reward.isShowing());

		controller.pause().resume();
		// The next resume shows the signing dialog while the signed flag is unset.
		AlertDialog signed = ShadowAlertDialog.getLatestAlertDialog();
		assertFalse(prefs.isSigned());
		signed.findViewById(R.id.bt_advanced_certification).performClick();
		assertFalse(signed.isShowing());
		assertTrue(map.a().e());

		controller.pause().resume();
		// A further resume shows no new dialog: the latest is still the signing one.
		assertEquals(signed, ShadowAlertDialog.getLatestAlertDialog());
	}
}
