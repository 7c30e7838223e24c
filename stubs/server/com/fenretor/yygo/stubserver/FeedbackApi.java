// Stand-in for the app's servers (which cannot be reached from here): the users' feedback, kept in
// StubData's "feedback" table.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONObject;

public final class FeedbackApi {

    private FeedbackApi() {
    }

    public static void register(StubServer server) {
        server.route("/ourebike/index.php/Api/Feedback", FeedbackApi::feedback);
    }

    /** Stores the text and the contact way (which may be empty); a missing or blank text is refused. */
    static Response feedback(Request request) {
        String text = request.param("feedback");
        if (text == null || text.trim().isEmpty()) {
            return Response.json("{\"code\":-201,\"message\":\"内容不能为空\"}");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("feedback", text);
        entry.put("contactway", request.param("contactway") == null ? "" : request.param("contactway"));
        StubData.table("feedback").add(entry);
        return Response.json("{\"code\":201,\"message\":\"提交成功\"}");
    }
}
