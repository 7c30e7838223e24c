/*
 * Opens the ShopEvaluate screen for the current shop, passing its id in the "shopId" extra, and
 * plays the slide-in-from-right transition. The transition call must follow startActivity to apply
 * to that launch.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenretor.yygo.bussiness.weather.cache.UiCache;

final class ShopEvaluateClickListener implements View.OnClickListener {
	
	private ShopInfoDetail shopDetail;
	
	ShopEvaluateClickListener(ShopInfoDetail shopDetail) {
		this.shopDetail = shopDetail;
	}
	
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(this.shopDetail, ShopEvaluate.class);
		Bundle b = new Bundle();
		b.putString("shopId", this.shopDetail.shopId);
		i.putExtras(b);
		this.shopDetail.startActivity(i);
		this.shopDetail.overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), UiCache.peekInstance().getOutToLeftAnim());
	}
}
