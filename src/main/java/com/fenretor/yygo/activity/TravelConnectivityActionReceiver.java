/*
 * Passes the custom action sent by TravelConnectivityReceiver on to TravelActivity's
 * messageHandler, as a Message whose what is the "action1" value.
 */
package com.fenretor.yygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

final class TravelConnectivityActionReceiver extends BroadcastReceiver {
	private TravelActivity activity;

	TravelConnectivityActionReceiver(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGEE")) {
			Message msg = new Message();
			// Extras are read from activity.launchIntent, the intent TravelConnectivityReceiver
			// builds, so it must be set first; a missing key reads as 0 and sends nothing.
			Bundle bundle = activity.launchIntent.getExtras();
			int action = bundle.getInt("action1");
			if (action != 0) {
				msg.what = action;
				activity.messageHandler.sendMessage(msg);
			}
		}
	}
}
