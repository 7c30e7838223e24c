package com.fenretor.yygo.activity;

import android.view.View;
import android.widget.Toast;

import com.fenretor.yygo.R;

final class ShopCallClickListener implements View.OnClickListener {
	
	private ShopInfoDetail shopDetail;
	
	ShopCallClickListener(ShopInfoDetail shopDetail) {
		this.shopDetail = shopDetail;
	}
	
	@Override
	public final void onClick(View v) {
		String phoneStr = this.shopDetail.shopTele;
		// Calls only when CommonUtils.isValidMobile accepts the number. Otherwise a short toast
		// reports the phone error.
		if (com.jeremyfeinstein.slidingmenu.lib.CommonUtils.isValidMobile(phoneStr)) {
			this.shopDetail.callPhone(phoneStr);
		} else {
			Toast.makeText(this.shopDetail, R.string.error_msg_store_phone_empty, Toast.LENGTH_SHORT).show();
		}
	}
}
