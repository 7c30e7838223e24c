/*
 * Gives callers one static entry point per analytics action, with no instance and no state kept
 * between calls.
 */
package com.fenretor.yygo.analytics;

import android.content.Context;
import android.util.Log;

import com.fenretor.yygo.app.TravelApplication;

/**
 * Facade of the analytics service: sessions, pages, events and the signed-in profile. Analytics is
 * an outside service that is not rebuilt here, so each call is written to the log and nothing more.
 */
public final class StatsTracker {

	private static final String TAG = "StatsTracker";

	private StatsTracker() {
	}

	public static void init(Context context, boolean debug) {
		Log.d(TAG, "init debug=" + debug);
	}

	public static void resume(Context context) {
		// The screen is logged by the simple name of the context's class.
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void pause(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void pageStart(String page) {
		Log.d(TAG, "pageStart " + page);
	}

	public static void pageEnd(String page) {
		Log.d(TAG, "pageEnd " + page);
	}

	public static void trackEvent(int eventResId) {
		// Events come as string resource ids and are logged by their text, looked up through the
		// application instance; getString throws Resources.NotFoundException for an id that names
		// no string.
		Log.d(TAG, "event " + TravelApplication.getInstance().getString(eventResId));
	}

	public static void signIn(String userId) {
		Log.d(TAG, "signIn " + userId);
	}

	public static void signOff() {
		Log.d(TAG, "signOff");
	}
}
