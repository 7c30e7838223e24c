// Stand-in for the app's servers (which cannot be reached from here): phone login with an SMS code,
// WeChat login and binding, and the stored avatars. The SMS gateway is not rebuilt: the code a phone
// is sent is written to the server's log. WeChat's own servers are not rebuilt either: the one-time
// code the WeChat stand-in (stubs/sdk) makes is "<unionid>.<nonce>", so it names the WeChat user who
// signed in; the accounts are the "wxaccounts" table (unionid, nickname, sex, username of the bound
// user or ""), an account being added on its first sign-in. Avatars are the files under
// stubs/server-data/Uploads plus the stored uploads, the "uploads" table (name, data as bytes).
package com.fenretor.yygo.stubserver;

import com.alibaba.fastjson.JSONObject;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;

public final class LoginApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginApi() {
    }

    public static void register(StubServer server) {
        server.route("/app/index.php/Api/userVerify", r -> sendCode(r.param("username")));
        server.route("/ebike/interface/wechat/wxUserVerfiy.do", r -> sendCode(r.param("tel")));
        server.route("/app/index.php/Api/userlogin", LoginApi::userLogin);
        server.route("/ebike/interface/wechat/getWxUserInfo.do", LoginApi::wxUserInfo);
        server.route("/ebike/interface/wechat/bindWxUser.do", LoginApi::bindWxUser);
        server.route("/ourebike/Uploads", LoginApi::upload);
    }

    /** Makes a 6-digit code for an 11-digit phone, replacing any earlier one, and "sends" it (the log). */
    static Response sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return Response.json("{\"code\":-201,\"message\":\"手机号码错误\"}");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        takeCode(phone, null);
        JSONObject row = new JSONObject(true);
        row.put("phone", phone);
        row.put("code", code);
        StubData.table("smscodes").add(row);
        StubServer.log("SMS to " + phone + ": 验证码 " + code);
        return Response.json("{\"code\":201,\"message\":\"验证码已发送\"}");
    }

    /** True when the code is the one the phone was sent; a matching code is used up. A null code drops the phone's code. */
    static boolean takeCode(String phone, String code) {
        for (Iterator<JSONObject> it = StubData.table("smscodes").iterator(); it.hasNext(); ) {
            JSONObject row = it.next();
            if (row.getString("phone").equals(phone) && (code == null || row.getString("code").equals(code))) {
                it.remove();
                return code != null;
            }
        }
        return false;
    }

    /** The phone's user, made on its first login. */
    static JSONObject userFor(String phone, String password, String nickname) {
        JSONObject user = StubData.getUser(phone);
        if (user == null) {
            user = new JSONObject(true);
            user.put("username", phone);
            user.put("password", password);
            user.put("nickname", nickname);
            for (String field : new String[] {"age", "sex", "usermotto", "userbusiness", "photo"}) {
                user.put(field, "");
            }
            synchronized (StubData.class) {
                StubData.users().put(phone, user);
            }
        }
        return user;
    }

    /** The user's profile as the login answers carry it; newuser is 1 until the first sign-in. */
    static JSONObject profile(JSONObject user, JSONObject into) {
        for (String field : new String[] {"nickname", "age", "sex", "usermotto", "userbusiness", "photo"}) {
            into.put(field, user.getString(field) == null ? "" : user.getString(field));
        }
        into.put("newuser", StubData.signins().getOrDefault(user.getString("username"), List.of()).isEmpty() ? 1 : 0);
        return into;
    }

    static Response userLogin(Request request) {
        String phone = request.param("username");
        if (!takeCode(phone, request.param("password"))) {
            return Response.json("{\"code\":-201,\"message\":\"用户名或验证码错误\"}");
        }
        JSONObject answer = new JSONObject(true);
        answer.put("code", 201);
        answer.put("message", "登录成功");
        return Response.json(profile(userFor(phone, request.param("password"), ""), answer));
    }

    /** The user's data as the WeChat answers carry it (dataList). */
    static JSONObject loginInfo(JSONObject user, String unionid) {
        JSONObject info = new JSONObject(true);
        info.put("unionid", unionid);
        info.put("username", user.getString("username"));
        info.put("password", user.getString("password"));
        return profile(user, info);
    }

    static JSONObject wxAccount(String unionid) {
        for (JSONObject account : StubData.table("wxaccounts")) {
            if (account.getString("unionid").equals(unionid)) {
                return account;
            }
        }
        return null;
    }

    static Response wxAnswer(int code, String message, JSONObject dataList) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("message", message);
        answer.put("dataList", dataList);
        return Response.json(answer);
    }

    /** code (one-time, from WeChat), type: 201 with the user when the account is bound, 100 with its unionid when not. */
    static Response wxUserInfo(Request request) {
        String code = request.param("code");
        int dot = code == null ? -1 : code.lastIndexOf('.');
        for (JSONObject used : StubData.table("wxcodes")) {
            if (used.getString("code").equals(code)) {
                dot = -1;
            }
        }
        if (dot <= 0) {
            return wxAnswer(-201, "微信授权无效", null);
        }
        JSONObject used = new JSONObject(true);
        used.put("code", code);
        StubData.table("wxcodes").add(used);
        String unionid = code.substring(0, dot);
        JSONObject account = wxAccount(unionid);
        if (account == null) {
            account = new JSONObject(true);
            account.put("unionid", unionid);
            account.put("nickname", "微信用户");
            account.put("sex", "");
            account.put("username", "");
            StubData.table("wxaccounts").add(account);
        }
        JSONObject user = StubData.getUser(account.getString("username"));
        if (user != null) {
            return wxAnswer(201, "登录成功", loginInfo(user, unionid));
        }
        JSONObject info = new JSONObject(true);
        info.put("unionid", unionid);
        info.put("nickname", account.getString("nickname"));
        info.put("sex", account.getString("sex"));
        info.put("newuser", 1);
        return wxAnswer(100, "请绑定手机号", info);
    }

    /** username (phone), password (its SMS code), unionid: binds the WeChat account to the phone's user. */
    static Response bindWxUser(Request request) {
        String phone = request.param("username");
        JSONObject account = wxAccount(String.valueOf(request.param("unionid")));
        if (account == null) {
            return wxAnswer(-201, "微信账号不存在", null);
        }
        if (!takeCode(phone, request.param("password"))) {
            return wxAnswer(-201, "验证码错误", null);
        }
        account.put("username", phone);
        return wxAnswer(201, "绑定成功", loginInfo(userFor(phone, request.param("password"), account.getString("nickname")),
                account.getString("unionid")));
    }

    /** Path: /ourebike/Uploads/{file}; a file of stubs/server-data/Uploads or a stored upload, else 404. */
    static Response upload(Request request) throws IOException {
        String name = request.segments.size() == 1 ? request.segment(0) : null;
        if (name == null || name.startsWith(".")) {
            return Response.json("{\"code\":404,\"message\":\"没有这个文件\"}").status(404);
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        try (InputStream in = LoginApi.class.getResourceAsStream("/Uploads/" + name)) {
            if (in != null) {
                return Response.bytes(type, in.readAllBytes());
            }
        }
        for (JSONObject stored : StubData.table("uploads")) {
            if (name.equals(stored.getString("name"))) {
                return Response.bytes(type, stored.getBytes("data"));
            }
        }
        return Response.json("{\"code\":404,\"message\":\"没有这个文件\"}").status(404);
    }
}
