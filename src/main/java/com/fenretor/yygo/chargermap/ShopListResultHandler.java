/*
 * Parses the nearby-shop reply into ShopItemInfo objects and always ends by handing a list to the
 * loader's listener, together with the charger flag the request was made with. A network error, a
 * code other than 201 and malformed JSON all still reach the listener, so the caller is told in
 * every case. Each reply replaces the loader's previous list.
 */
package com.fenretor.yygo.chargermap;

import com.amap.api.maps.model.LatLng;
import com.fenretor.yygo.bean.ShopItemInfo;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ShopListResultHandler implements HttpCallback {

    private ShopListLoader loader;

    ShopListResultHandler(ShopListLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onError(int errorCode, int requestTag) {
        // A failed request ends like a refused one: with an empty list.
        this.loader.shopList = new ArrayList();
        this.loader.listener.onItemsLoaded(this.loader.shopList,
                this.loader.useCharger);
    }

    @Override
    public final void onResult(HttpTask task, int requestTag) {
        String response = task.getResult();
        // A fresh list is made for each reply. A JSONException partway through the array therefore
        // delivers the items already added, not an empty list.
        this.loader.shopList = new ArrayList();
        try {
            JSONObject json = new JSONObject(response);
            // Any other code delivers the empty list.
            if (json.getInt("code") == 201) {
                JSONArray shops = json
                        .getJSONArray("map");
                int i = 0;
                while (i < shops.length()) {
                    JSONObject item = shops.getJSONObject(i);
                    // Every field is read with getString, so a missing key throws JSONException;
                    // the numeric fields are parsed from these strings afterwards.
                    String id = item.getString("id");
                    String lat = item.getString("lat");
                    String lng = item.getString("lng");
                    String shopname = item.getString("shopname");
                    String address = item.getString("address");
                    String tel = item.getString("tel");
                    String consult_count = item.getString("consult_count");
                    String shopkeeper = item.getString("shopkeeper");
                    String shopphoto = item.getString("shopphoto");
                    String evaluation_num = item.getString("evaluation_num");
                    String score = item.getString("score");
                    String have_charger = item.getString("have_charger");
                    String is_charger = item.getString("is_charger");
                    // The loader keeps only the latest value, so after the loop it holds the last
                    // shop's flag, and each shop gets its own copy through setIs_charger.
                    this.loader.mode = Integer.valueOf(Integer.parseInt(is_charger));
                    String introduction = item.getString("introduction");
                    String visiting_service = item.getString("visiting_service");
                    LatLng shopPosition = new LatLng(Double.valueOf(Double.parseDouble(
                            lat)).doubleValue(),
                            Double.valueOf(Double.parseDouble(lng))
                                    .doubleValue());
                    // Stays 0 when no origin was given.
                    double distance = 0.0D;
                    if (this.loader.origin != null) {
                        LatLng start = this.loader.origin;
                        // 0.017453292519943295 is π/180, which converts degrees to radians.
                        double startLat = 0.017453292519943295 * start.latitude;
                        double endLat = 0.017453292519943295 * shopPosition.latitude;
                        double startLng = start.longitude * 0.017453292519943295;
                        double endLng = 0.017453292519943295 * shopPosition.longitude;
                        double sinProduct = Math.sin(startLat) * Math.sin(endLat);
                        double cosProduct = Math.cos(startLat) * Math.cos(endLat);
                        // great-circle distance in metres on a sphere of radius 6371 km
                        distance = com.jeremyfeinstein.slidingmenu.lib.CommonUtils.roundToOneDecimal(Math.acos(Math.cos(endLng - startLng) * cosProduct + sinProduct) * 6371.0
                                * 1000.0, 1);
                    }
                    ShopItemInfo shop = new ShopItemInfo();
                    shop.setShopId(id);
                    shop.setmConsult_count(Integer.valueOf(Integer.parseInt(consult_count)));
                    shop.setmShopAddress(address);
                    shop.setmShopDistance(distance);
                    shop.setmShopLat(lat);
                    shop.setmShopLong(lng);
                    shop.setmShopName(shopname);
                    shop.setmShopTele(tel);
                    shop.setmShopkeeper(shopkeeper);
                    shop.setmShopimgname(shopphoto);
                    // The score is parsed as a float; the counts and flags are parsed as ints.
                    shop.setmScore(Float.valueOf(Float.parseFloat(score)));
                    shop.setmCommentNum(Integer.valueOf(Integer
                            .parseInt(evaluation_num)));
                    shop.setHave_charger(Integer.valueOf(Integer
                            .parseInt(have_charger)));
                    shop.setIntroduction(introduction);
                    shop.setIs_charger(this.loader.mode);
                    shop.setVisiting_service(visiting_service);
                    this.loader.shopList.add(shop);
                    i++;
                }
            }
            // Runs both after a 201 and after any other code.
            this.loader.listener.onItemsLoaded(this.loader.shopList,
                    this.loader.useCharger);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            this.loader.listener.onItemsLoaded(this.loader.shopList,
                    this.loader.useCharger);
        }
    }
}
