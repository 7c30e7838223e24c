/*
 * Runs on a background thread to download the shop photo named by shopimgname into
 * ShopInfoDetail's shopBitmap. It then sends message 17 so the handler shows the photo.
 */
package com.fenretor.yygo.activity;

import android.os.Message;

final class ShopImageLoadThread extends Thread {
	
	private ShopInfoDetail shopDetail;
	
	ShopImageLoadThread(ShopInfoDetail shopDetail) {
		this.shopDetail = shopDetail;
	}
	
	@Override
	public final void run() {
		this.shopDetail.shopBitmap = 
			ShopInfoDetail.downloadBitmap(ServerUrlManager.QUERY_SHOPINFO_PHOTO_URL + this.shopDetail.shopimgname);
		Message msg = new Message();
		msg.what = 17;
		this.shopDetail.handler.sendMessage(msg);
	}
}
