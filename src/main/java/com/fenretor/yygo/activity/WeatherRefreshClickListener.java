/*
 * Refresh button handler for WeatherActivity. At most once every 777 ms it starts a new
 * WeatherFetchTask on a new Thread, replacing the task and thread references the activity holds.
 */
package com.fenretor.yygo.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.fenretor.yygo.bussiness.weather.task.WeatherFetchTask;

final class WeatherRefreshClickListener implements OnClickListener {
	private WeatherActivity activity;

	WeatherRefreshClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The refresh icon's background must be an AnimationDrawable, or this cast throws
		// ClassCastException.
		activity.frameAnimation = (AnimationDrawable) activity.refreshIcon.getBackground();
		// Clicks within 777 ms of the last accepted one do nothing.
		if (System.currentTimeMillis() - activity.lastRefreshTime >= 777L) {
			activity.frameAnimation.start();
			activity.lastRefreshTime = System.currentTimeMillis();
			activity.weatherTask = null;
			activity.workerThread = null;
			activity.weatherTask = new WeatherFetchTask();
			activity.workerThread = new Thread(activity.weatherTask);
			activity.workerThread.start();
			// stop() runs right after the thread starts and does not wait for the fetch to finish.
			activity.frameAnimation.stop();
		}
	}

}
