/*
 * Runs the app as a launcher would, for a person to look at rather than to assert anything. It
 * resets the host through TestHost, sets the device position, and launches the manifest's launcher
 * entry. It then lets Android's part happen: started services are created, and the splash's next
 * screen is polled for and launched. If that screen is the map, the last camera move is reported
 * back as the renderer would. Finally it prints the visible texts and shop markers and writes a
 * PNG snapshot. System properties choose the entry and whether the launch counts as the first.
 */
package com.fenretor.yygo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.common.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The app's start, as Android does it from the manifest: the launcher activity, then each screen
 * it opens. Not a test: README's start command runs it. -Dyygo.launch=later starts as a launch
 * after the first; -Dyygo.start=WeatherActivity opens the weather screen's own launcher entry.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** The manifest's launcher entry of the activity with that simple name. */
	private static Intent launcher(String name) {
		// The query is limited to the app's own package, so no other package's launcher entry can
		// match.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			// Matching on "." plus the simple name keeps, for example, "XWelcomeActivity" from
			// matching "WelcomeActivity".
			if (entry.activityInfo.name.endsWith("." + name)) {
				// Copies the action, category and package, and adds the explicit component that
				// launch needs.
				return new Intent(main).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
			}
		}
		// An unknown name stops the run here, before anything is launched.
		throw new IllegalArgumentException("no launcher entry " + name);
	}

	@Test
	public void start() throws Exception {
		TestHost.setUp();
		// The position is set before launch, so the location client started by the splash finds a
		// fix.
		TestHost.setPosition(TestHost.LAT, TestHost.LNG);
		if ("later".equals(System.getProperty("yygo.launch"))) {
			// Only the exact value "later" marks the first launch done; any other value leaves the
			// first-launch state that setUp produced.
			AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
		}
		// Without yygo.start the splash, WelcomeActivity, is the entry opened.
		Activity screen = TestHost.launch(launcher(System.getProperty("yygo.start", "WelcomeActivity")));
		// Android then creates the services the app asked to start.
		TestHost.startServices();
		// The splash waits 2 s on its own thread, then asks for the next screen.
		Intent next = null;
		// Polls for up to 10 s of wall time, with 100 ms of both the app's clock and real time per
		// round.
		long end = System.currentTimeMillis() + 10000;
		while (next == null && System.currentTimeMillis() < end) {
			// Both clocks must move because the looper's scheduled tasks follow the app's clock,
			// while the splash's own thread follows real time.
			TestHost.idleFor(100);
			Thread.sleep(100);
			// nextStarted consumes the intent it returns, so the first non-null one is kept here.
			next = TestHost.nextStarted();
		}
		// If nothing started within 10 s, the launcher screen itself is reported.
		if (next != null) {
			screen = TestHost.launch(next);
			if (screen instanceof TravelActivity) {
				// AMap's renderer moves the camera to the first fix and reports where it stopped.
				List<CameraPosition> moves = TestHost.cameraMoves(((MapView) screen.findViewById(R.id.map)).getMap());
				// Only the last queued move is reported, since that is where the camera would
				// stop.
				if (!moves.isEmpty()) {
					((TravelActivity) screen).onCameraChangeFinish(moves.get(moves.size() - 1));
				}
			}
			// Let the screen load what it asks the servers for.
			for (int i = 0; i < 30; i++) {
				// 30 rounds of 100 ms give about 3 s on both clocks for the screen's server
				// requests.
				TestHost.idleFor(100);
				Thread.sleep(100);
			}
		}
		System.out.println("Showing: " + screen.getClass().getName());
		for (String text : TestHost.visibleTexts(screen)) {
			System.out.println("  " + text);
		}
		if (screen instanceof TravelActivity) {
			System.out.println("Map markers (AMap's renderer draws nothing here):");
			for (Object o : TestHost.mapOverlays(((MapView) screen.findViewById(R.id.map)).getMap())) {
				// Only markers whose attached object is a ShopItemInfo are printed; other overlays
				// are skipped.
				Object item = o instanceof Marker ? ((Marker) o).getObject() : null;
				if (item instanceof ShopItemInfo) {
					System.out.println("  " + ((ShopItemInfo) item).getmShopName());
				}
			}
		}
		// Drawing to a bitmap needs the NATIVE graphics mode set on the class.
		System.out.println("Picture: " + TestHost.snapshot(screen, "start").getPath());
	}
}
