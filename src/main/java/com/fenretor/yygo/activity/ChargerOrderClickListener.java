/*
 * Responds to a click by opening the charger feedback dialog for the current shop and recording
 * the matching analytics event. This happens only when a user is logged in.
 */
package com.fenretor.yygo.activity;

import android.view.View;
import android.widget.Toast;

import com.fenretor.yygo.R;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.chargermap.ChargerFeedbackDialog;

final class ChargerOrderClickListener implements View.OnClickListener {
	
	private ShopInfoDetailCharger charger;
	
	ChargerOrderClickListener(ShopInfoDetailCharger charger) {
		this.charger = charger;
	}
	
	@Override
	public final void onClick(View v) {
		if (TravelApplication.isLoggedIn()) {
			ChargerFeedbackDialog dialog = new ChargerFeedbackDialog(this.charger, this.charger.shopId);
			dialog.showDialog();
			StatsTracker.trackEvent(R.string.analytics_event_charger_pardon);
		} else {
			// Without a login, no dialog opens and only a short toast asks the user to sign in.
			Toast.makeText(this.charger, R.string.charger_feedback_need_login, Toast.LENGTH_SHORT).show();
		}
	}
}
