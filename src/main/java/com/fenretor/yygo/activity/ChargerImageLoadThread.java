/*
 * Runs on a background thread to download the shop photo named by shopimgname into the charger's
 * shopBitmap. It then sends message 17 so the handler can show the photo.
 */
package com.fenretor.yygo.activity;

import android.os.Message;

final class ChargerImageLoadThread extends Thread {
	
	private ShopInfoDetailCharger charger;
	
	ChargerImageLoadThread(ShopInfoDetailCharger charger) {
		this.charger = charger;
	}
	
	@Override
	public final void run() {
		this.charger.shopBitmap = 
			ShopInfoDetailCharger.downloadBitmap(ServerUrlManager.QUERY_SHOPINFO_PHOTO_URL + this.charger.shopimgname);
		// The message is sent only after shopBitmap is assigned, so the handler reads a finished
		// download.
		Message msg = new Message();
		msg.what = 17;
		this.charger.handler.sendMessage(msg);
	}
}
