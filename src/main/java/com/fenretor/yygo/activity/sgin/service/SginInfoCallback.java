/*
 * Parses the sign-in info reply that SginService requests and copies it into the service's
 * package-private fields, then into preferences and AppPrefs flags. The body must be a JSON object
 * with a numeric "code" and a "result" array, and each element of that array supplies five string
 * fields. Parse failures are only printed, so the stored values stay as they were before.
 */
package com.fenretor.yygo.activity.sgin.service;

import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SginInfoCallback implements HttpCallback {

    /**
     * This is the owning service. Its fields receive the parsed strings, and its application
     * context is used for every preference write.
     */
    private SginService service;

    SginInfoCallback(SginService service) {
        this.service = service;
    }

    @Override
    public void onError(int errorCode, int requestTag) {
        // Failures are only logged, and the sign-in values already in preferences are left as they
        // are.
        Log.d("SginService", "getContent错误信息：" + errorCode);
    }

    @Override
    public void onResult(HttpTask request, int requestTag) {
        // 解析网络请求数据
        String result = request.getResult();
        JSONObject jo;
        try {
            jo = new JSONObject(result);
            JSONArray ja = null;
            // 取得code
            jo.getInt("code");
            // 取得JSONArray
            ja = jo.getJSONArray("result");
            // An empty result array stores nothing.
            if (ja.length() > 0) {
                // Every element overwrites the same fields, so when there are several elements the
                // last one wins.
                for (int i = 0; i < ja.length(); i++) {
                    jo = ja.getJSONObject(i);
                    try {
                        // All five getString calls run before any write. If a later key such as
                        // alreadysignin is missing, the service fields already set keep their new
                        // values, nothing from this element reaches preferences, and the loop
                        // moves on.
                        service.cumulativeTimes = jo
                                .getString("cumulativetimes");
                        service.signInTimes = jo.getString("signintimes");
                        service.awardAmount = jo.getString("awardamount");
                        service.newUser = jo.getString("newuser");
                        service.alreadySignIn = jo.getString("alreadysignin");

                        // 将签到信息存入preferences中
                        PreferenceUtil.putValue(service.getApplicationContext(),
                                "cumulativetimes", service.cumulativeTimes);
                        PreferenceUtil.putValue(service.getApplicationContext(),
                                "signintimes", service.signInTimes);
                        // A blank award amount is stored as "0", so readers always get a number
                        // string.
                        if (CommonUtils.isBlank(service.awardAmount)) {
                            PreferenceUtil.putValue(
                                    service.getApplicationContext(),
                                    "awardamount", "0");
                        } else {
                            PreferenceUtil.putValue(
                                    service.getApplicationContext(),
                                    "awardamount", service.awardAmount);
                        }
                        // Only the exact string "1" marks a new user. Any other value clears the
                        // flag.
                        if (service.newUser.equals("1")) {
                            AppPrefs.getInstance(service.getApplicationContext())
                                    .setNewUser(true);
                        } else {
                            AppPrefs.getInstance(service.getApplicationContext())
                                    .setNewUser(false);
                        }

                        // "0" means the user has not signed in today, so signing is allowed. Any
                        // other value disables signing and also clears the signed flag.
                        if (service.alreadySignIn.equals("0")) {
                            AppPrefs.getInstance(service.getApplicationContext())
                                    .setCouldSign(true);
                        } else {
                            AppPrefs.getInstance(service.getApplicationContext())
                                    .setCouldSign(false);
                            AppPrefs.getInstance(service.getApplicationContext())
                                    .setSigned(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This line runs even when parsing failed, so the raw body is always logged.
        Log.d("SginService", "签到信息：" + result);
    }
}
