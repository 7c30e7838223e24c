/*
 * Click handler for a TravelActivity dialog button. It opens UserPhoneVerification and then
 * dismisses the activity's alertDialog.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.view.View;

final class CallVerifyClickListener implements View.OnClickListener {
	
	private TravelActivity activity;
	
	CallVerifyClickListener(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent verifyIntent = new Intent(activity,UserPhoneVerification.class);
		activity.startActivity(verifyIntent);
		
		activity.alertDialog.dismiss();
	}
}
