// Stand-in for the app's servers (which cannot be reached from here): the shop ratings and the
// charger reports. The shop photos are served with the other uploads (LoginApi).
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONObject;
import java.util.Locale;

public final class ShopApi {
    /** The tag numbers a rating may name (the rating screen's six tags). */
    static final String LABEL = "[1-6]";

    private ShopApi() {
    }

    public static void register(StubServer server) {
        server.route("/ebike/interface/map/shopEvaluation.do", ShopApi::shopEvaluation);
        server.route("/ebike/interface/map/chargerEvaluation.do", ShopApi::chargerEvaluation);
    }

    /** The seeded entry with that id and is_charger ("0" shop, "1" charger), or null. */
    static JSONObject find(String id, String isCharger) {
        for (JSONObject shop : StubData.table("shops")) {
            if (shop.getString("id").equals(id) && isCharger.equals(shop.getString("is_charger"))) {
                return shop;
            }
        }
        return null;
    }

    /**
     * Counts the stored ratings of the shop into its answer: each adds one to evaluation_num, and
     * score becomes the mean over the seeded count at the seeded score and the stored scores.
     */
    static void countRatings(JSONObject shop) {
        int seeded = shop.getIntValue("evaluation_num");
        int count = seeded;
        double total = shop.getDoubleValue("score") * seeded;
        for (JSONObject rating : StubData.table("shopEvaluations")) {
            if (rating.getString("shopid").equals(shop.getString("id"))) {
                count++;
                total += rating.getDoubleValue("score");
            }
        }
        if (count > seeded) {
            shop.put("evaluation_num", String.valueOf(count));
            shop.put("score", String.format(Locale.ROOT, "%.1f", total / count));
        }
    }

    /** Stores a rating of a known shop: a user, a score of 0-5 and one or more tags, e.g. "1,3". */
    static Response shopEvaluation(Request request) {
        String username = request.param("username");
        String labels = request.param("shoplabel");
        float score;
        try {
            score = Float.parseFloat(String.valueOf(request.param("score")));
        } catch (NumberFormatException e) {
            score = -1;
        }
        if (find(request.param("shopid"), "0") == null || username == null || username.isEmpty()
                || score < 0 || score > 5 || labels == null || !labels.matches(LABEL + "(," + LABEL + ")*")) {
            return Response.json("{\"code\":-201,\"message\":\"评价失败\"}");
        }
        JSONObject rating = new JSONObject(true);
        rating.put("shopid", request.param("shopid"));
        rating.put("username", username);
        rating.put("nickname", request.param("nickname"));
        rating.put("score", score);
        rating.put("evaluation", request.param("evaluation"));
        rating.put("shoplabel", labels);
        StubData.table("shopEvaluations").add(rating);
        return Response.json("{\"code\":201,\"message\":\"评价成功\"}");
    }

    /** Stores a report on a known charger: a user and unusable 0 (it works) or 1 (it does not). */
    static Response chargerEvaluation(Request request) {
        String username = request.param("username");
        String unusable = request.param("unusable");
        if (find(request.param("chargerid"), "1") == null || username == null || username.isEmpty()
                || !("0".equals(unusable) || "1".equals(unusable))) {
            return Response.json("{\"code\":-201,\"message\":\"反馈失败\"}");
        }
        JSONObject report = new JSONObject(true);
        report.put("chargerid", request.param("chargerid"));
        report.put("username", username);
        report.put("nickname", request.param("nickname"));
        report.put("unusable", Integer.parseInt(unusable));
        StubData.table("chargerEvaluations").add(report);
        return Response.json("{\"code\":201,\"message\":\"反馈成功\"}");
    }
}
