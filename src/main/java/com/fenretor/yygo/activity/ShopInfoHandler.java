/*
 * Updates ShopInfoDetail from messages posted to this handler. Message 17 puts detail.shopBitmap
 * into the shop image view, so the bitmap must be set before that message is sent. Message 1015
 * returns the shop's longitude and latitude strings as "Lon" and "Lat" extras with result 500 and
 * closes the screen. Any other code is ignored.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ShopInfoHandler extends Handler {

    private ShopInfoDetail detail;

    ShopInfoHandler(final ShopInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 17:
                detail.shopImage.setImageBitmap(detail.shopBitmap);
                break;
            case 1015:
                // 处理导航
                final Bundle shopLoc = new Bundle();
                shopLoc.putString("Lon", detail.shopInfo.getmShopLong());
                shopLoc.putString("Lat", detail.shopInfo.getmShopLat());
                final Intent intent = new Intent();
                intent.putExtras(shopLoc);
                detail.setResult(500, intent);
                detail.finish();
                break;
            default:
                break;
        }
    }
}
