/*
 * Handles a click on the charger screen's action button: it sends message 1015 to the charger
 * activity's handler, then records the second start-navigation analytics event.
 */
package com.fenretor.yygo.activity;

import android.os.Message;
import android.view.View;

import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;

final class ChargerActionClickListener implements View.OnClickListener {
	
	private ShopInfoDetailCharger charger;
	
	ChargerActionClickListener(ShopInfoDetailCharger charger) {
		this.charger = charger;
	}
	
	@Override
	public final void onClick(View v) {
		Message msg = new Message();
		msg.what = 1015;
		this.charger.handler.sendMessage(msg);
		StatsTracker.trackEvent(R.string.analytics_event_start_navi_two);
	}
}
