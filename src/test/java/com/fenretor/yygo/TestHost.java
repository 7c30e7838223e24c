/*
 * Plays the parts that Android and the outside world take when the app runs under Robolectric.
 * setUp starts the stub server, resets its data, points external storage at AppConfig's folder
 * tree and clears cached data. It also nulls singletons through reflection, so each test behaves
 * like a new process. The other helpers cover the looper, the device position, started activities
 * and services, and screen inspection. Looper helpers differ in how they spend time: idleFor moves
 * the app's clock, while waitFor polls in real time for work on other threads. The AMap helpers
 * reach into the map SDK's private fields through reflection to read overlays and queued camera
 * moves.
 */
package com.fenretor.yygo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenretor.yygo.stubserver.StubData;
import com.fenretor.yygo.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What Android and the outside world do for the app under Robolectric: the server stand-in, the
 * device's position, the main looper, starting the activities the app asks for, and reading or
 * photographing a screen.
 */
public final class TestHost {

	/** The default place: the centre of Hefei, where the server's shops are. */
	public static final double LAT = 31.8669, LNG = 117.2827;

	/**
	 * Only static helpers; never instantiated.
	 */
	private TestHost() {
	}

	/** Starts the server stand-in and points the app's hosts at it. */
	public static StubServer startServer() {
		return StubServer.start();
	}

	/**
	 * Before each test: the server with its seed data, and no singleton left over from an earlier
	 * test's application (a new process on a device).
	 */
	public static void setUp() {
		// The server is started before its data is reset, so the reset applies to the running
		// instance.
		startServer();
		StubData.reset();
		// The device's storage stays where AppConfig's folders, fixed when it loads, point; empty
		// as on a new install.
		File storage = new File(com.fenretor.yygo.todo.AppConfig.logDir).getParentFile().getParentFile();
		// Environment then reports this folder, so files the app writes there are those the tests
		// read back.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
		// Clears the fetch cache from its root; the calls below null singleton and listener fields
		// and restore the update agent's flags to true.
		new com.fenretor.yygo.buffer.DataFetcher(RuntimeEnvironment.getApplication()).clearCache("/");
		set(com.fenretor.yygo.common.AppPrefs.class, "instance", null);
		set(com.fenretor.yygo.chargermap.LocationManager.class, "instance", null);
		set(com.umeng.update.UmengUpdateAgent.class, "autoPopup", true);
		set(com.umeng.update.UmengUpdateAgent.class, "onlyWifi", true);
		set(com.umeng.update.UmengUpdateAgent.class, "listener", null);
	}

	/**
	 * Works on static fields only, since f.set is given a null target.
	 */
	private static void set(Class<?> type, String field, Object value) {
		try {
			java.lang.reflect.Field f = type.getDeclaredField(field);
			f.setAccessible(true);
			f.set(null, value);
		} catch (ReflectiveOperationException e) {
			// A renamed or missing field fails the test as an AssertionError rather than being
			// skipped.
			throw new AssertionError(e);
		}
	}

	/** Sets the device's position, as a GPS fix would. */
	public static void setPosition(double lat, double lng) {
		LocationManager platform = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		// Stamped with the current wall time.
		fix.setTime(System.currentTimeMillis());
		// Robolectric hands the fix to registered listeners and keeps it as the last known
		// location.
		shadowOf(platform).simulateLocation(fix);
	}

	/** Runs the main looper for the given time of the app's clock. */
	public static void idleFor(long millis) {
		// Moves the app's clock by millis and runs every task that falls due on the way.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** Runs the main looper until the condition holds, for work on other threads; fails after 15 s. */
	public static void waitFor(Callable<Boolean> condition) {
		// The 15 s deadline is in wall time, because the awaited work runs on real threads.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					throw new AssertionError("timed out waiting");
				}
				// idle runs only tasks already due without moving the clock; the sleep gives other
				// threads time to post their results.
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			// A final idle runs anything posted along with the change the condition saw.
			shadowOf(Looper.getMainLooper()).idle();
		} catch (AssertionError e) {
			// Assertion failures, including the timeout and ones raised in the condition, pass
			// through unwrapped; other exceptions are wrapped.
			throw e;
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Whether the app sent a request to this host and path over TLS. */
	public static boolean sentOverTls(String hostAndPath) {
		// The surrounding spaces keep a path from matching a longer one, so ".../getSignInInfo"
		// does not match a line for ".../getSignInInfoX".
		return StubServer.logLines().stream().anyMatch(line -> line.contains(" https://" + hostAndPath + " "));
	}

	/** The next activity the app asked to start, or null. */
	public static Intent nextStarted() {
		// Each call removes the intent it returns, so each start is seen only once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity the intent names and brings it to the front. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T launch(Intent intent) {
		try {
			// The intent must name a component; an implicit intent fails with a
			// NullPointerException here.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup takes the activity through create, start, resume and making it visible.
			ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
			// Runs work the activity posted during setup before the caller inspects it.
			shadowOf(Looper.getMainLooper()).idle();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts of the TextViews on screen (buttons included), in layout order. */
	public static List<String> visibleTexts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A view that is not VISIBLE is skipped with its whole subtree, so children of hidden
		// parents are never listed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are skipped, and so are views with no on-screen area, for which
		// getGlobalVisibleRect returns false.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0
				&& view.getGlobalVisibleRect(new android.graphics.Rect())) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/** Draws the activity's window into a PNG (needs GraphicsMode NATIVE). */
	public static File snapshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A window not yet laid out falls back to 480x800.
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		// The window is measured and laid out at exactly that size before drawing, so the bitmap
		// matches the layout.
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory; the "target" folder must already exist.
		File file = new File("target", name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Milliseconds of the app's clock, for tests that move it. */
	public static long now() {
		// Robolectric's clock, which idleFor moves and wall time does not.
		return SystemClock.uptimeMillis();
	}

	/**
	 * A launch after the first, with a user logged in (prefs username and verify, as a login
	 * stores them): the map screen with its side menu, kept by its controller so a test can pause
	 * and resume it around the screens it opens.
	 */
	public static ActivityController<com.fenretor.yygo.activity.TravelActivity> mapLoggedIn(String username, String verify) {
		Context app = RuntimeEnvironment.getApplication();
		// Clears the first-launch flag as a finished guide would, although the map is built
		// directly here without the splash.
		com.fenretor.yygo.common.AppPrefs.getInstance(app).setFirstLaunch(false);
		com.fenretor.yygo.common.PreferenceUtil.putValue(app, "username", username);
		com.fenretor.yygo.common.PreferenceUtil.putValue(app, "verify", verify);
		// The fix is set before the map is built, so the screen finds a position when it starts.
		setPosition(LAT, LNG);
		ActivityController<com.fenretor.yygo.activity.TravelActivity> map = Robolectric
				.buildActivity(com.fenretor.yygo.activity.TravelActivity.class).setup();
		// Runs the map's posted startup work before the controller is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return map;
	}

	/** Creates and starts the services the app asked to start, as Android does once the main thread is free. */
	@SuppressWarnings("unchecked")
	public static void startServices() {
		// getNextStartedService consumes each intent, so the loop ends once every requested
		// service has been created and started.
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
			try {
				// Each service gets one onStartCommand with flags 0 and startId 1.
				Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName()), intent)
						.create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The engine behind the map that AMap's served map SDK hands out. */
	private static com.autonavi.base.amap.api.mapcore.IAMapDelegate delegate(com.amap.api.maps.AMap map) throws ReflectiveOperationException {
		// The map's engine is held in AMap's private field "mapDelegate".
		java.lang.reflect.Field delegate = com.amap.api.maps.AMap.class.getDeclaredField("mapDelegate");
		delegate.setAccessible(true);
		return (com.autonavi.base.amap.api.mapcore.IAMapDelegate) delegate.get(map);
	}

	/**
	 * The overlays (markers, lines) that AMap's served map SDK keeps for a map. Its native renderer
	 * does not run here, so they are read from the map's overlay table instead of seen.
	 */
	public static List<Object> mapOverlays(com.amap.api.maps.AMap map) {
		try {
			Object layer = delegate(map).getGlOverlayLayer();
			for (java.lang.reflect.Field f : layer.getClass().getDeclaredFields()) {
				// The first Map-typed field of the overlay layer is taken as its overlay table.
				if (java.util.Map.class.isAssignableFrom(f.getType())) {
					f.setAccessible(true);
					// Returns a copy, so later changes to the table do not alter the returned
					// list.
					return new ArrayList<Object>(((java.util.Map<?, ?>) f.get(layer)).values());
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// Reached only when the layer has no Map-typed field.
		throw new AssertionError("no overlay table in " + map);
	}

	/**
	 * The camera moves asked of the map since the last look, oldest first (null for a fit to
	 * bounds). The map engine queues them for its renderer; taking them is the renderer's part.
	 */
	@SuppressWarnings("unchecked")
	public static List<com.amap.api.maps.model.CameraPosition> cameraMoves(com.amap.api.maps.AMap map) {
		try {
			Object engine = delegate(map).getGLMapEngine();
			List<com.amap.api.maps.model.CameraPosition> moves = new ArrayList<com.amap.api.maps.model.CameraPosition>();
			// Plain moves are collected before animated ones.
			for (String queue : new String[] {"mStateMessageList", "mAnimateStateMessageList"}) {
				java.lang.reflect.Field f = engine.getClass().getDeclaredField(queue);
				f.setAccessible(true);
				List<com.autonavi.amap.mapcore.AbstractCameraUpdateMessage> pending = (List<com.autonavi.amap.mapcore.AbstractCameraUpdateMessage>) f.get(engine);
				for (com.autonavi.amap.mapcore.AbstractCameraUpdateMessage move : pending) {
					moves.add(move.cameraPosition);
				}
				// Clearing each queue, as the renderer would, makes the next call return only
				// moves asked for after this one.
				pending.clear();
			}
			return moves;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
