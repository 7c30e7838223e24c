/*
 * Turns "com.fenretor.yygo.HELLO_WEATHER" broadcasts into messages for WeatherActivity's handler.
 * The intent's "action" extra becomes the message code.
 */
package com.fenretor.yygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

final class WeatherActionReceiver extends BroadcastReceiver {
	private WeatherActivity activity;

	WeatherActionReceiver(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.fenretor.yygo.HELLO_WEATHER")) {
			Message msg = new Message();
			Bundle bundle = intent.getExtras();
			int action = bundle.getInt("action");
			// A missing "action" extra reads as 0 and is dropped. The intent must carry extras,
			// since getExtras can return null.
			if (action != 0) {
				msg.what = action;
				activity.handler.sendMessage(msg);
				Log.d("WeatherActivity", "action = " + action);
			}
		}
	}
}
