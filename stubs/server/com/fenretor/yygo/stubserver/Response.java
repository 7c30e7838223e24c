// Stand-in for the app's servers (which cannot be reached from here): one answer of the local stub server.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSON;
import java.nio.charset.StandardCharsets;

public final class Response {
    public static final String JSON_TYPE = "application/json;charset=utf-8";

    public final int status;
    public final String contentType;
    public final byte[] body;

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A JSON text, sent as one UTF-8 line. */
    public static Response json(String json) {
        return new Response(200, JSON_TYPE, json.replace("\r", "").replace("\n", "").getBytes(StandardCharsets.UTF_8));
    }

    /** Any object (JSONObject, Map, List...) serialized with fastjson. */
    public static Response json(Object value) {
        return json(JSON.toJSONString(value));
    }

    public static Response bytes(String contentType, byte[] body) {
        return new Response(200, contentType, body);
    }

    public Response status(int newStatus) {
        return new Response(newStatus, contentType, body);
    }
}
