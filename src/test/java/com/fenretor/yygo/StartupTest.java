/*
 * Robolectric tests of the app's start: routing from the splash, the sign-in counts fetched at
 * start, and the guide screen. splashRoute builds the splash and waits for the intent it asks to
 * start, whose target depends on AppPrefs' first-launch flag. The guide tests drive its last page
 * directly: the agreement tick enables the start button, and back both hides the agreement WebView
 * and leaves the guide. Each test starts from TestHost.setUp, so it sees fresh prefs and seed
 * data.
 */
package com.fenretor.yygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.fenretor.yygo.activity.GuideActivity;
import com.fenretor.yygo.activity.TravelActivity;
import com.fenretor.yygo.activity.WelcomeActivity;
import com.fenretor.yygo.activity.setting.WebViewEx;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: splash, routing, the sign-in counts fetched at start, and the guide. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Before
	public void setUp() {
		// Clears AppPrefs' singleton, so without further setup every test sees a first launch.
		TestHost.setUp();
	}

	private static Intent splashRoute() {
		// setup runs the splash through resume; its delay runs on another thread, so the route is
		// awaited below.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// A one-element array lets the lambda hand out the intent it polled, since nextStarted
		// consumes each intent once.
		final Intent[] next = new Intent[1];
		TestHost.waitFor(() -> (next[0] = TestHost.nextStarted()) != null);
		return next[0];
	}

	@Test
	public void firstLaunchShowsTheGuide() {
		Intent next = splashRoute();
		// With fresh prefs after setUp, the splash routes to the guide.
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		GuideActivity guide = TestHost.launch(next);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(TestHost.visibleTexts(guide).contains(guide.getString(R.string.guide_one_text)));
	}

	@Test
	public void laterLaunchOpensTheMap() {
		// Set before the splash is built, which is when it reads the flag.
		AppPrefs.getInstance(RuntimeEnvironment.getApplication()).setFirstLaunch(false);
		assertEquals(TravelActivity.class.getName(), splashRoute().getComponent().getClassName());
	}

	@Test
	public void storedUserGetsSignInCountsAtStart() {
		// Only a username is stored; the counts must come from the server at start.
		PreferenceUtil.putValue(RuntimeEnvironment.getApplication(), "username", "13800000000");
		splashRoute();
		// Waits on cumulativetimes only; signintimes is expected to be stored by then as well.
		TestHost.waitFor(() -> "5".equals(PreferenceUtil.getValue(RuntimeEnvironment.getApplication(), "cumulativetimes", "")));
		assertEquals("3", PreferenceUtil.getValue(RuntimeEnvironment.getApplication(), "signintimes", ""));
		// The counts request must go over https to the stub server.
		assertTrue(TestHost.sentOverTls("api.example/ourebike/index.php/Api/getSignInInfo"));
		assertFalse(AppPrefs.getInstance(RuntimeEnvironment.getApplication()).isNewUser());
		// The seeded records end before today, so signing in today is allowed.
		assertTrue(AppPrefs.getInstance(RuntimeEnvironment.getApplication()).isCouldSign());
	}

	@Test
	public void guidePagesAgreementAndStart() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_view_pager);
		// Three pages; the start controls sit on the last page, index 2.
		assertEquals(3, pager.getAdapter().getCount());
		pager.setCurrentItem(2);
		View start = pager.findViewById(R.id.guide_page_start_button);
		View tick = pager.findViewById(R.id.guide_page_start_check);
		// The start button stays disabled until the agreement is ticked; a second tick disables it
		// again.
		assertFalse(start.isClickable());
		tick.performClick();
		assertTrue(start.isClickable());
		tick.performClick();
		assertFalse(start.isClickable());

		// The link shows the agreement inside the guide instead of opening another screen.
		pager.findViewById(R.id.guide_page_start_link).performClick();
		WebViewEx web = (WebViewEx) pager.findViewById(R.id.web_use_policy);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals("file:///android_asset/web/useragreement.html", shadowOf(web).getLastLoadedUrl());
		// While the agreement is showing, back only hides it.
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, web.getVisibility());

		// Ticked again, since the tick at the step above left the button disabled.
		tick.performClick();
		start.performClick();
		assertEquals(TravelActivity.class.getName(), TestHost.nextStarted().getComponent().getClassName());
		// Starting clears the first-launch flag, so later launches route to the map.
		assertFalse(AppPrefs.getInstance(guide).isFirstLaunch());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void backLeavesTheGuide() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		// Down and up are both dispatched, as a real key press sends them.
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(guide.isFinishing());
	}
}
