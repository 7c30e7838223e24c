/*
 * Requests chargers or shops near a point and keeps the state its result handler reads back: which
 * kind was requested, the origin used for distances, the listener, the parsed list and the last
 * is_charger value.
 */
package com.fenretor.yygo.chargermap;

import com.amap.api.maps.model.LatLng;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.callback.ShopItemsCallback;
import com.fenretor.yygo.http.HttpCallback;

import java.util.List;

public final class ShopListLoader {

    List<ShopItemInfo> shopList;
    boolean useCharger;
    int mode;
    ShopItemsCallback listener;
    LatLng origin;
    private HttpCallback resultHandler;

    public ShopListLoader(ShopItemsCallback callback) {
        this.mode = 0;
        this.useCharger = true;
        this.resultHandler = new ShopListResultHandler(this);
        this.listener = callback;
    }

    /**
     * Longitude comes first in the path: longitude 120.1 and latitude 30.2 with useCharger true
     * give .../getChargerInfo/lng/120.1/lat/30.2. A null origin makes every shop's distance 0.
     */
    public final void loadNearby(double longitude, double latitude,
                                 boolean useCharger, LatLng origin) {
        this.useCharger = useCharger;
        String address = new StringBuffer(this.useCharger ? "http://api.service.example/ourebike/index.php/Api/getChargerInfo" : "http://api.service.example/ourebike/index.php/Api/getShopInfo").append("/lng/" + longitude + "/lat/" + latitude).toString();
        this.origin = origin;

        NetRequestUtil.getInstance();
        NetRequestUtil.sendRequest(address, 0, null, this.resultHandler, 0);
    }
}
