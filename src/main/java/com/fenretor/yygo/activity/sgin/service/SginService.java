/*
 * Started service that, when created, asks the server for the sign-in info of the username saved
 * in preferences; binding is not supported. The reply is handled asynchronously by
 * SginInfoCallback, which fills the fields below and persists them. No request is sent when no
 * username is stored.
 */
package com.fenretor.yygo.activity.sgin.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.chargermap.NetRequestUtil;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;

/**
 * Function               :   签到Service<br>
 **/
public class SginService extends Service {

    /**
     * Built with this service so that the callback can write the fields below.
     */
    private HttpCallback resultCallback = new SginInfoCallback(this);// 网络请求Callback
    private String username;
    /**
     * These fields are package-private so SginInfoCallback can set them. They hold raw server
     * strings and stay null until a reply arrives.
     */
    String cumulativeTimes;// 累计签到天数
    String signInTimes;// 登录签到次数
    String awardAmount;// 领取奖励金额
    String newUser;// 是否是新用户
    String alreadySignIn;// 当天是否已签到

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        username = (String) PreferenceUtil.getValue(this, "username", "");
        // The "" default from preferences counts as blank, so a user with no saved username skips
        // the request.
        if (!CommonUtils.isBlank(username)) {// 已有用户名时读取签到信息
            // 获取网络地址
            String url = new StringBuffer(
                    "http://service.example/ourebike/index.php/Api/getSignInInfo")
                    .toString();
            // 获取请求参数
            String postContent = "username=" + Uri.encode(username);
            // 发送网络请求
            NetRequestUtil.getInstance().sendRequest(url,
                    1, postContent, resultCallback,
                    0);

        }
    }
}
