/*
 * Reacts to system connectivity changes for TravelActivity. With no network it restores the last
 * location, sets locationEnabled and shows the tip bar. With a network it hides the bar and
 * broadcasts a custom action with 401 under "action1", which TravelConnectivityActionReceiver then
 * forwards to the activity's handler.
 */
package com.fenretor.yygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.common.NetworkUtil;

final class TravelConnectivityReceiver extends BroadcastReceiver {
	private TravelActivity activity;

	TravelConnectivityReceiver(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			// network type 0 means no connection
			if (NetworkUtil.getInstance().getNetworkType(context) == 0) {
				activity.restoreLastLocation();
				activity.locationEnabled = true;
				activity.tipLayout.setVisibility(View.VISIBLE);
			} else {
				activity.tipLayout.setVisibility(View.GONE);
				// A new launchIntent is stored on the activity each time, because the action
				// receiver reads its extras from there.
				activity.launchIntent = new Intent();
				activity.launchIntent.setAction("android.net.conn.CONNECTIVITY_CHANGEE");
				activity.launchIntent.putExtra("action1", 401);
				// Only receivers that hold the "sample.broadcast.permission" permission receive
				// this broadcast.
				TravelApplication.getInstance().sendBroadcast(activity.launchIntent, "sample.broadcast.permission");
			}
		}
	}
}
