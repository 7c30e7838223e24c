// Stand-in for the app's servers (which cannot be reached from here): the profile API, the avatar
// upload (kept in the "uploads" table as the server's Uploads/ folder) and the profile edit, stored
// on the user in StubData.
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONObject;

public final class ProfileApi {
    /** The profile fields useredit stores, as the app names them. */
    static final String[] FIELDS = {"nickname", "age", "sex", "usermotto", "userbusiness", "usercompany"};

    private ProfileApi() {
    }

    public static void register(StubServer server) {
        server.route("/app/index.php/Api/userPhoto", ProfileApi::userPhoto);
        server.route("/ourebike/index.php/Api/useredit", ProfileApi::userEdit);
    }

    /** Multipart: field username, file userphoto (a JPEG or PNG). Stores it as Uploads/<name> and names it the user's photo. */
    static Response userPhoto(Request request) {
        JSONObject user = StubData.getUser(request.param("username"));
        if (user == null) {
            return Response.json("{\"code\":-201,\"message\":\"用户不存在\"}").status(404);
        }
        Request.Part picture = request.multipart().get("userphoto");
        if (picture == null || picture.filename == null || !isPicture(picture.data)) {
            return Response.json("{\"code\":-201,\"message\":\"没有图片\"}").status(400);
        }
        String name = user.getString("username") + "_" + (StubData.table("uploads").size() + 1)
                + (picture.data[0] == (byte) 0x89 ? ".png" : ".jpg");
        JSONObject upload = new JSONObject(true);
        upload.put("name", name);
        upload.put("username", user.getString("username"));
        upload.put("data", picture.data);
        StubData.table("uploads").add(upload);
        user.put("photo", name);
        JSONObject answer = new JSONObject(true);
        answer.put("code", 201);
        answer.put("message", "上传成功");
        answer.put("photo", name);
        return Response.json(answer);
    }

    /** Form: username and the profile fields; stores those sent. */
    static Response userEdit(Request request) {
        JSONObject user = StubData.getUser(request.param("username"));
        if (user == null) {
            return Response.json("{\"code\":\"-201\",\"message\":\"用户不存在\"}");
        }
        for (String field : FIELDS) {
            String value = request.param(field);
            if (value != null) {
                user.put(field, value);
            }
        }
        return Response.json("{\"code\":\"201\",\"message\":\"修改成功\"}");
    }

    /** JPEG (FF D8) or PNG (89 'P') by the first bytes. */
    static boolean isPicture(byte[] data) {
        return data.length > 2 && ((data[0] == (byte) 0xFF && data[1] == (byte) 0xD8)
                || (data[0] == (byte) 0x89 && data[1] == 'P'));
    }
}
