/*
 * Robolectric tests of the weather screen and of WeatherService's background refresh. The screen
 * is opened from its own launcher entry, sometimes after the splash so the location client already
 * has a fix. Expected values are read from the cache file the app writes, so they match whatever
 * the stub server returned. Screens are tracked so tearDown can destroy them and stop their
 * loading timers. Network presence, device position and the stub server's clock are set per test,
 * and the number of forecast requests in the server log shows whether a fetch happened.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenretor.yygo.activity.WeatherActivity;
import com.fenretor.yygo.activity.WelcomeActivity;
import com.fenretor.yygo.bussiness.weather.service.WeatherService;
import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.stubserver.StubServer;
import com.fenretor.yygo.stubserver.WeatherApi;
import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The weather screen, opened from its launcher entry, and the background weather refresh. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	/**
	 * Indexed by DayOfWeek value mod 7: Monday is 1 and gives index 1, while Sunday is 7 and gives
	 * index 0.
	 */
	private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	/**
	 * Both PARTLY_CLOUDY_DAY and CLOUDY map to the same drawable; a skycon value not listed here
	 * makes the lookup null and the test throw.
	 */
	private static final Map<String, Integer> BACKGROUNDS = Map.of("CLEAR_DAY", R.drawable.bbclear_day,
			"CLEAR_NIGHT", R.drawable.bbclear_night, "PARTLY_CLOUDY_DAY", R.drawable.bbcloudy,
			"PARTLY_CLOUDY_NIGHT", R.drawable.bbpartly_cloudy_night, "CLOUDY", R.drawable.bbcloudy,
			"RAIN", R.drawable.bbrain, "SNOW", R.drawable.bbovercast);

	/**
	 * Every screen opened in a test, so tearDown can destroy them all.
	 */
	private final List<ActivityController<WeatherActivity>> opened = new ArrayList<>();

	@Before
	public void setUp() {
		TestHost.setUp();
	}

	/** Destroyed screens stop their loading timer; the server's clock is the real one again. */
	@After
	public void tearDown() {
		for (ActivityController<WeatherActivity> screen : opened) {
			// Destroyed in lifecycle order, pause then stop then destroy.
			screen.pause().stop().destroy();
		}
		// StubData.clock is static and shared by all tests, so a fixed clock would otherwise carry
		// over.
		StubData.clock = Clock.systemDefaultZone();
	}

	/** Opens the weather screen from its own launcher entry in the manifest. */
	private WeatherActivity open() {
		Context app = RuntimeEnvironment.getApplication();
		// The same launcher lookup as StartApp's, but matched on the full class name.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
			if (entry.activityInfo.name.equals(WeatherActivity.class.getName())) {
				ActivityController<WeatherActivity> screen = Robolectric.buildActivity(WeatherActivity.class,
						new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup();
				opened.add(screen);
				return screen.get();
			}
		}
		throw new AssertionError("no launcher entry for the weather screen");
	}

	/** The app opened as usual first: its splash starts the location client, which gets the device's fix. */
	private WeatherActivity openAfterTheApp() {
		// Set before the splash, so the location client it starts gets this fix.
		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// The splash's route is consumed and dropped; the weather screen is opened from its own
		// entry instead.
		TestHost.waitFor(() -> TestHost.nextStarted() != null);
		return open();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Lets the screen's fetch thread finish and its broadcast arrive. */
	private static void settle() throws InterruptedException {
		// 500 ms of real time for the fetch thread, then 100 ms of the app's clock to deliver its
		// broadcast.
		Thread.sleep(500);
		TestHost.idleFor(100);
	}

	private static void waitForTemperature(Activity screen) {
		// The view with this id holds the current temperature and stays empty until a forecast is
		// shown.
		TestHost.waitFor(() -> text(screen, R.id.current_position).length() > 0);
	}

	private static File cacheFile() {
		return new File(Environment.getExternalStorageDirectory(), "oneTravel/weatherCache/weatherCache.txt");
	}

	private static JSONObject cached(String part) throws Exception {
		// Parses the whole cache file and returns result.part.
		return JSON.parseObject(new String(Files.readAllBytes(cacheFile().toPath()), StandardCharsets.UTF_8))
				.getJSONObject("result").getJSONObject(part);
	}

	private static String sunrise() throws Exception {
		return "日出：" + cached("daily").getJSONArray("astro").getJSONObject(0).getJSONObject("sunrise").getString("time");
	}

	private static int forecastRequests() {
		return (int) StubServer.logLines().stream().filter(line -> line.contains("/forecast.json")).count();
	}

	private static String whole(String number) {
		// Keeps the integer part, so "27.5" gives "27"; a value with no '.' throws.
		return number.substring(0, number.indexOf('.'));
	}

	private static ConnectivityManager network() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void openingTheScreenShowsTheForecast() throws Exception {
		// 22:00 in the service's time, so the sky's background is a night one, not the layout's.
		StubData.clock = Clock.fixed(Instant.parse("2024-06-01T14:00:00Z"), ZoneOffset.UTC);
		WeatherActivity screen = openAfterTheApp();
		waitForTemperature(screen);
		// The request path puts longitude before latitude and must have returned 200.
		assertTrue(StubServer.logLines().stream().anyMatch(line -> line.contains(
				"api.caiyunapp.com/v2/YOUR_CAIYUN_API_TOKEN/" + TestHost.LNG + "," + TestHost.LAT + "/forecast.json -> 200")));
		JSONObject daily = cached("daily"), hourly = cached("hourly");
		JSONArray hourlyTemperatures = hourly.getJSONArray("temperature");
		// The current temperature shown is the whole part of the first hourly value.
		assertEquals(whole(hourlyTemperatures.getJSONObject(0).getString("value")), text(screen, R.id.current_position));
		assertEquals("庐阳区长江中路98号", text(screen, R.id.update_text));
		assertEquals(BACKGROUNDS.get(hourly.getJSONArray("skycon").getJSONObject(0).getString("value")).intValue(),
				shadowOf(screen.findViewById(R.id.weather_info_container).getBackground()).getCreatedFromResId());

		// Each array lists, for days 0 to 4, the views holding one kind of value; views are
		// matched by position in the array, not by id name.
		int[] weekdays = {R.id.current_temp, R.id.current_weather, R.id.min_temperature, R.id.max_temperature, R.id.wind_info};
		int[] dates = {R.id.forecast_text1, R.id.forecast_text2, R.id.forecast_text3, R.id.forecast_text4, R.id.forecast_text5};
		int[] ranges = {R.id.forecast_text6, R.id.uv, R.id.sunrise, R.id.sunset, R.id.feels_like};
		int[] winds = {R.id.weather_text, R.id.wind, R.id.humidity, R.id.pressure, R.id.visibility};
		for (int i = 0; i < 5; i++) {
			JSONObject temperature = daily.getJSONArray("temperature").getJSONObject(i);
			LocalDate date = LocalDate.parse(temperature.getString("date"));
			// Day 0 always shows "今天"; later days show their weekday.
			assertEquals(i == 0 ? "今天" : WEEK[date.getDayOfWeek().getValue() % 7], text(screen, weekdays[i]));
			// substring(5) drops the year, so "2024-06-01" gives "06-01".
			assertEquals(temperature.getString("date").substring(5), text(screen, dates[i]));
			assertEquals(whole(temperature.getString("min")) + "℃~" + whole(temperature.getString("max")) + "℃",
					text(screen, ranges[i]));
			String speed = daily.getJSONArray("wind").getJSONObject(i).getJSONObject("avg").getString("speed");
			// The wind text is the level that CommonUtils.getWindLevel gives for the day's average
			// speed.
			assertEquals(CommonUtils.getWindLevel(speed), text(screen, winds[i]));
		}

		JSONObject astro = daily.getJSONArray("astro").getJSONObject(0);
		assertEquals(hourly.getString("description"), text(screen, R.id.hour_value1));
		assertEquals(daily.getJSONArray("dressing").getJSONObject(0).getString("desc"), text(screen, R.id.hour_value2));
		assertEquals(daily.getJSONArray("ultraviolet").getJSONObject(0).getString("desc"), text(screen, R.id.hour_value3));
		assertEquals(sunrise(), text(screen, R.id.hour_value4));
		assertEquals("日落：" + astro.getJSONObject("sunset").getString("time"), text(screen, R.id.hour_value5));

		ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.forecast_container)).getChildAt(0);
		// The hourly strip has exactly WeatherApi.HOURS rows.
		assertEquals(WeatherApi.HOURS, strip.getChildCount());
		for (int i = 0; i < WeatherApi.HOURS; i++) {
			JSONObject hour = hourlyTemperatures.getJSONObject(i);
			View row = strip.getChildAt(i);
			// substring(11) drops the first 11 characters of the datetime, its date and separator.
			assertEquals(hour.getString("datetime").substring(11),
					((TextView) row.findViewById(R.id.travel_weather_24hours_time)).getText().toString());
			assertEquals(whole(hour.getString("value")),
					((TextView) row.findViewById(R.id.travel_weather_24hours_temp)).getText().toString());
		}
	}

	@Test
	public void refreshFetchesForTheNewPlace() throws Exception {
		WeatherActivity screen = openAfterTheApp();
		waitForTemperature(screen);
		int before = forecastRequests();
		// Sunrise differs by place, so a change in this text shows that the refresh has finished.
		String hefei = text(screen, R.id.hour_value4);
		TestHost.setPosition(39.9149, 116.4108);
		// Two seconds of the app's clock let the new fix reach the app before the refresh.
		TestHost.idleFor(2000);
		screen.findViewById(R.id.refresh_text).performClick();
		// A second click within 777 ms of the first is not another fetch.
		screen.findViewById(R.id.refresh_icon).performClick();
		TestHost.waitFor(() -> !text(screen, R.id.hour_value4).equals(hefei));
		assertEquals(sunrise(), text(screen, R.id.hour_value4));
		assertEquals("东城区王府井大街1号", text(screen, R.id.update_text));
		// The two clicks above add exactly one request.
		assertEquals(before + 1, forecastRequests());
		// The last logged request is for the new position, in longitude,latitude order.
		assertTrue(StubServer.logLines().get(StubServer.logLines().size() - 1).contains("/116.4108,39.9149/forecast.json"));

		String beijing = text(screen, R.id.hour_value4);
		TestHost.setPosition(31.2381, 121.4799);
		TestHost.idleFor(2000);
		// The sleep puts this click more than 777 ms after the previous refresh, so it fetches
		// again.
		Thread.sleep(800);
		screen.findViewById(R.id.refresh_icon).performClick();
		TestHost.waitFor(() -> !text(screen, R.id.hour_value4).equals(beijing));
		assertEquals(sunrise(), text(screen, R.id.hour_value4));
		assertEquals("黄浦区南京东路100号", text(screen, R.id.update_text));
		assertEquals(before + 2, forecastRequests());
	}

	@Test
	public void withoutNetworkTheScreenShowsTheCachedForecast() throws Exception {
		int requests = forecastRequests();
		// The connected state is kept so it can be restored below.
		NetworkInfo connected = network().getActiveNetworkInfo();
		// A null active network makes the app see no connection.
		shadowOf(network()).setActiveNetworkInfo(null);
		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
		WeatherActivity first = open();
		settle();
		// With no cache and no connection, nothing is shown and no request is sent.
		assertEquals("", text(first, R.id.current_position));
		assertEquals(requests, forecastRequests());

		shadowOf(network()).setActiveNetworkInfo(connected);
		// Once the connection is back, refresh fetches and writes the cache file.
		first.findViewById(R.id.refresh_text).performClick();
		waitForTemperature(first);
		assertTrue(cacheFile().isFile());
		String shown = text(first, R.id.current_position), range = text(first, R.id.forecast_text6);
		// Closes the first screen before the offline reopen.
		first.onBackPressed();

		shadowOf(network()).setActiveNetworkInfo(null);
		requests = forecastRequests();
		// Reopened offline, the screen shows the cached forecast, with the same texts and no new
		// request.
		WeatherActivity second = open();
		waitForTemperature(second);
		assertEquals(shown, text(second, R.id.current_position));
		assertEquals(range, text(second, R.id.forecast_text6));
		assertEquals(requests, forecastRequests());
	}

	@Test
	public void backClosesTheScreen() {
		WeatherActivity screen = open();
		screen.findViewById(R.id.top_bar_btn_back).performClick();
		assertTrue(screen.isFinishing());
		// Back sets out_to_right as the enter animation and in_from_left as the exit animation.
		assertEquals(R.anim.out_to_right, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.in_from_left, shadowOf(screen).getPendingTransitionExitAnimationResourceId());

		WeatherActivity again = open();
		// A back key down alone finishes the screen, without an up event.
		again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing());
	}

	@Test
	public void aSecondStartOfTheServiceAddsNoSecondRefresh() throws Exception {
		waitForTemperature(openAfterTheApp());
		int requests = forecastRequests();
		ServiceController<WeatherService> service = Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
		// The first start of the service refreshes once.
		TestHost.waitFor(() -> forecastRequests() == requests + 1);
		// A second start, with startId 2, to the same instance must not fetch again.
		service.startCommand(0, 2);
		settle();
		assertEquals(requests + 1, forecastRequests());
		// Destroyed so the service does not run on into later tests.
		service.destroy();
	}

	@Test
	public void backgroundRefreshFetchesAndCaches() throws Exception {
		int requests = forecastRequests();
		// Opened straight from its entry before the device has a fix, the screen has nothing to show.
		WeatherActivity screen = open();
		settle();
		assertEquals("", text(screen, R.id.current_position));
		assertEquals(requests, forecastRequests());
		// The loading cloud's timer posts a step every 200 ms while the screen waits.
		Thread.sleep(300);
		// A step posted by the cloud's timer is waiting, so the main looper is not idle.
		assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
		TestHost.idleFor(2000);
		// Android creates the service the app started at its launch; it refreshes at once.
		TestHost.startServices();
		waitForTemperature(screen);
		assertEquals(requests + 1, forecastRequests());
		// The cache stores latitude then longitude, the reverse of the request path's order.
		JSONArray location = JSON.parseObject(new String(Files.readAllBytes(cacheFile().toPath()), StandardCharsets.UTF_8))
				.getJSONArray("location");
		assertEquals(TestHost.LAT, location.getDoubleValue(0), 1e-9);
		assertEquals(TestHost.LNG, location.getDoubleValue(1), 1e-9);
		// With the forecast shown, the cloud's timer has stopped.
		Thread.sleep(100);
		// idleFor(0) runs the steps already posted; if the timer were still running, a new step
		// would be waiting after the sleep.
		TestHost.idleFor(0);
		Thread.sleep(500);
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
	}
}
