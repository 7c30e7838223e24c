// Stand-in for the app's servers (which cannot be reached from here): the shops and chargers
// near a point, the log upload and the latest app version.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MapApi {
    /** How many of the nearest entries one search answers with. */
    static final int NEAREST = 10;
    private static final double EARTH_RADIUS_M = 6371000;

    private MapApi() {
    }

    public static void register(StubServer server) {
        server.route("/ourebike/index.php/Api/getChargerInfo", r -> nearest(r, "1"));
        server.route("/ourebike/index.php/Api/getShopInfo", r -> nearest(r, "0"));
        server.route("/ebike/interface/logposition/uploadLog.do", MapApi::uploadLog);
        server.route("/update/latest", r -> latestVersion());
    }

    /** Path: .../lng/{lng}/lat/{lat}; answers the nearest entries whose is_charger matches. */
    static Response nearest(Request request, String isCharger) {
        double lng = Double.parseDouble(request.segments.get(request.segments.indexOf("lng") + 1));
        double lat = Double.parseDouble(request.segments.get(request.segments.indexOf("lat") + 1));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject shop : StubData.table("shops")) {
            if (isCharger.equals(shop.getString("is_charger"))) {
                JSONObject item = new JSONObject(true);
                item.putAll(shop);
                if (isCharger.equals("0")) {
                    ShopApi.countRatings(item);
                }
                item.put("distance", String.valueOf(Math.round(distance(lat, lng, shop.getDoubleValue("lat"), shop.getDoubleValue("lng")))));
                found.add(item);
            }
        }
        found.sort(Comparator.comparingLong(item -> item.getLongValue("distance")));
        JSONObject answer = new JSONObject(true);
        answer.put("code", 201);
        answer.put("map", new JSONArray(new ArrayList<Object>(found.subList(0, Math.min(NEAREST, found.size())))));
        return Response.json(answer);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    static Response uploadLog(Request request) {
        for (Request.Part part : request.multipart().values()) {
            if (part.filename != null) {
                JSONObject log = new JSONObject(true);
                log.put("name", part.filename);
                log.put("size", part.data.length);
                StubData.table("logs").add(log);
                return Response.json("{\"code\":201,\"message\":\"上传成功\"}");
            }
        }
        return Response.json("{\"code\":-201,\"message\":\"没有文件\"}");
    }

    static Response latestVersion() {
        JSONObject latest = null;
        for (JSONObject version : StubData.table("versions")) {
            if (latest == null || version.getIntValue("version_code") > latest.getIntValue("version_code")) {
                latest = version;
            }
        }
        return Response.json(latest == null ? new JSONObject() : latest);
    }
}
