// Stand-in for the app's servers (which cannot be reached from here): the user's garage, kept per user
// in StubData's "ebikes" table.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.Iterator;
import java.util.List;

public final class GarageApi {

    private GarageApi() {
    }

    public static void register(StubServer server) {
        server.route("/ourebike/index.php/Api/getEbike", GarageApi::getEbike);
        server.route("/ourebike/index.php/Api/addEbike", GarageApi::addEbike);
        server.route("/ourebike/index.php/Api/delEbike", GarageApi::delEbike);
    }

    /** Path: .../username/{username}; answers the user's e-bikes in the order they were added. */
    static Response getEbike(Request request) {
        String username = request.segment(request.segments.indexOf("username") + 1);
        JSONArray mine = new JSONArray();
        if (StubData.getUser(username) == null) {
            return Response.json(answer(-201, "用户不存在").fluentPut("myebike", mine));
        }
        for (JSONObject ebike : StubData.table("ebikes")) {
            if (username.equals(ebike.getString("username"))) {
                JSONObject item = new JSONObject(true);
                item.put("id", ebike.getString("id"));
                item.put("ebike_brand", ebike.getString("ebike_brand"));
                item.put("add_date", ebike.getString("add_date"));
                item.put("description", ebike.getString("description"));
                mine.add(item);
            }
        }
        return Response.json(answer(201, "获取成功").fluentPut("myebike", mine));
    }

    /** Form: username, ebikebrand, addtime, description; stores a new e-bike under the next free id. */
    static Response addEbike(Request request) {
        String username = request.param("username");
        if (StubData.getUser(username) == null) {
            return Response.json(answer(-201, "用户不存在"));
        }
        List<JSONObject> ebikes = StubData.table("ebikes");
        int id = 0;
        for (JSONObject ebike : ebikes) {
            id = Math.max(id, ebike.getIntValue("id"));
        }
        JSONObject ebike = new JSONObject(true);
        ebike.put("id", String.valueOf(id + 1));
        ebike.put("username", username);
        ebike.put("ebike_brand", request.param("ebikebrand"));
        ebike.put("add_date", request.param("addtime"));
        ebike.put("description", request.param("description"));
        ebikes.add(ebike);
        return Response.json(answer(201, "添加成功"));
    }

    /** Path: .../ebikeid/{id}; removes that e-bike. */
    static Response delEbike(Request request) {
        String id = request.segment(request.segments.indexOf("ebikeid") + 1);
        for (Iterator<JSONObject> it = StubData.table("ebikes").iterator(); it.hasNext(); ) {
            if (it.next().getString("id").equals(id)) {
                it.remove();
                return Response.json(answer(201, "删除成功"));
            }
        }
        return Response.json(answer(-201, "车辆不存在"));
    }

    private static JSONObject answer(int code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }
}
