/*
 * Dispatches the charger screen's messages. Message 1015 returns the shop's longitude and latitude
 * to the caller under result code 500 and closes the screen. Message 17 shows the downloaded shop
 * bitmap. Other messages are ignored.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ShopDetailChargerHandler extends Handler {
	
	private ShopInfoDetailCharger charger;
	
	ShopDetailChargerHandler(ShopInfoDetailCharger charger) {
		this.charger = charger;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1015: {
			Bundle bundle = new Bundle();
			bundle.putString("Lon", this.charger.shopInfo.getmShopLong());
			bundle.putString("Lat", this.charger.shopInfo.getmShopLat());
			Intent intent = new Intent();
			intent.putExtras(bundle);
			this.charger.setResult(500, intent);
			this.charger.finish();
			break;
		}
		case 17: {
			this.charger.shopImage.setImageBitmap(this.charger.shopBitmap);
			break;
		}
		}
	}
}
