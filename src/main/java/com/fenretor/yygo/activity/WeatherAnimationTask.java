/*
 * Timer task for WeatherActivity: each run posts message 1013, which WeatherMessageHandler treats
 * as one step of the loading animation.
 */
package com.fenretor.yygo.activity;

import android.os.Message;

import java.util.TimerTask;

final class WeatherAnimationTask extends TimerTask {

	private WeatherActivity activity;

	WeatherAnimationTask(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Message msg = new Message();
		msg.what = 1013;
		activity.handler.sendMessage(msg);
	}

}
