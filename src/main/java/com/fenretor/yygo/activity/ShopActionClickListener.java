/*
 * Handles a click on the shop detail's action button: it sends message 1015 to the ShopInfoDetail
 * handler and records the start-navigation analytics event.
 */
package com.fenretor.yygo.activity;

import android.os.Message;
import android.view.View;

import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;

final class ShopActionClickListener implements View.OnClickListener {
	
	private ShopInfoDetail shopDetail;
	
	ShopActionClickListener(ShopInfoDetail shopDetail) {
		this.shopDetail = shopDetail;
	}
	
	@Override
	public final void onClick(View v) {
		Message msg = new Message();
		msg.what = 1015;
		this.shopDetail.handler.sendMessage(msg);
		StatsTracker.trackEvent(R.string.analytics_event_start_navi);
	}
}
