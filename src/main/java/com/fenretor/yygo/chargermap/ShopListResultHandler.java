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

    ShopListResultHandler(ShopListLoader paramShopListLoader) {
        this.loader = paramShopListLoader;
    }

    @Override
    public final void onError(int paramInt1, int paramInt2) {
        // A failed request ends like a refused one: with an empty list.
        this.loader.shopList = new ArrayList();
        this.loader.listener.onItemsLoaded(this.loader.shopList,
                this.loader.useCharger);
    }

    @Override
    public final void onResult(HttpTask paramHttpTask, int paramInt) {
        String str = paramHttpTask.getResult();
        this.loader.shopList = new ArrayList();
        try {
            JSONObject localJSONObject1 = new JSONObject(str);
            if (localJSONObject1.getInt("code") == 201) {
                JSONArray localJSONArray = localJSONObject1
                        .getJSONArray("map");
                int i = 0;
                while (i < localJSONArray.length()) {
                    JSONObject localJSONObject2 = localJSONArray.getJSONObject(i);
                    String id = localJSONObject2.getString("id");
                    String str3 = localJSONObject2.getString("lat");
                    String str4 = localJSONObject2.getString("lng");
                    String str5 = localJSONObject2.getString("shopname");
                    String str6 = localJSONObject2.getString("address");
                    String str7 = localJSONObject2.getString("tel");
                    String str8 = localJSONObject2.getString("consult_count");
                    String str9 = localJSONObject2.getString("shopkeeper");
                    String str10 = localJSONObject2.getString("shopphoto");
                    String str11 = localJSONObject2.getString("evaluation_num");
                    String str12 = localJSONObject2.getString("score");
                    String str13 = localJSONObject2.getString("have_charger");
                    String str14 = localJSONObject2.getString("is_charger");
                    this.loader.mode = Integer.valueOf(Integer.parseInt(str14));
                    String introduction = localJSONObject2.getString("introduction");
                    String visiting_service = localJSONObject2.getString("visiting_service");
                    LatLng address = new LatLng(Double.valueOf(Double.parseDouble(
                            str3)).doubleValue(),
                            Double.valueOf(Double.parseDouble(str4))
                                    .doubleValue());
                    double d = 0.0D;
                    if (this.loader.destination != null) {
                        LatLng start = this.loader.destination;
                        double startLat = 0.017453292519943295 * start.latitude;
                        double endLat = 0.017453292519943295 * address.latitude;
                        double startLng = start.longitude * 0.017453292519943295;
                        double endLng = 0.017453292519943295 * address.longitude;
                        double sinProduct = Math.sin(startLat) * Math.sin(endLat);
                        double cosProduct = Math.cos(startLat) * Math.cos(endLat);
                        // great-circle distance in metres on a sphere of radius 6371 km
                        d = com.jeremyfeinstein.slidingmenu.lib.CommonUtils.roundToOneDecimal(Math.acos(Math.cos(endLng - startLng) * cosProduct + sinProduct) * 6371.0
                                * 1000.0, 1);
                    }
                    ShopItemInfo s = new ShopItemInfo();
                    s.setShopId(id);
                    s.setmConsult_count(Integer.valueOf(Integer.parseInt(str8)));
                    s.setmShopAddress(str6);
                    s.setmShopDistance(d);
                    s.setmShopLat(str3);
                    s.setmShopLong(str4);
                    s.setmShopName(str5);
                    s.setmShopTele(str7);
                    s.setmShopkeeper(str9);
                    s.setmShopimgname(str10);
                    s.setmScore(Float.valueOf(Float.parseFloat(str12)));
                    s.setmCommentNum(Integer.valueOf(Integer
                            .parseInt(str11)));
                    s.setHave_charger(Integer.valueOf(Integer
                            .parseInt(str13)));
                    s.setIntroduction(introduction);
                    s.setIs_charger(this.loader.mode);
                    s.setVisiting_service(visiting_service);
                    this.loader.shopList.add(s);
                    i++;
                }
            }
            this.loader.listener.onItemsLoaded(this.loader.shopList,
                    this.loader.useCharger);
            return;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            this.loader.listener.onItemsLoaded(this.loader.shopList,
                    this.loader.useCharger);
        }
    }
}
