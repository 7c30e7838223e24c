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
    LatLng destination;
    private HttpCallback resultHandler;

    public ShopListLoader(ShopItemsCallback paramShopItemsCallback) {
        this.mode = 0;
        this.useCharger = true;
        this.resultHandler = new ShopListResultHandler(this);
        this.listener = paramShopItemsCallback;
    }

    public final void loadNearby(double paramDouble1, double paramDouble2,
                                 boolean paramBoolean, LatLng paramLatLng) {
        this.useCharger = paramBoolean;
        String address = new StringBuffer(this.useCharger ? "http://api.service.example/ourebike/index.php/Api/getChargerInfo" : "http://api.service.example/ourebike/index.php/Api/getShopInfo").append("/lng/" + paramDouble1 + "/lat/" + paramDouble2).toString();
        this.destination = paramLatLng;

        NetRequestUtil.getInstance();
        NetRequestUtil.sendRequest(address, 0, null, this.resultHandler, 0);
    }
}
