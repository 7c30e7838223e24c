/*
 * Handles the server reply to the WeChat login request that WXEntryActivity sent. fastjson parses
 * the body into JsonResult, then parses its data list again into UserLoginInfo, and the result
 * code chooses the path. A failure code only shows a toast. Any other code first stores the
 * profile fields and new-user flags; then "201" saves the credentials and starts WXPhotoCheckTask,
 * while "100" opens WXLoginActivity to bind the account. Any other code stores only the profile.
 */
package com.fenretor.yygo.activity.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.activity.WXLoginActivity;
import com.fenretor.yygo.bean.JsonResult;
import com.fenretor.yygo.bean.UserLoginInfo;
import com.fenretor.yygo.common.AppPrefs;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

final class WXUserInfoCallback implements HttpCallback {
    /**
     * The entry activity supplies the expected codes, the handler used by the photo check, and the
     * context for toasts, preferences and navigation.
     */
    private WXEntryActivity entryActivity;

    WXUserInfoCallback(WXEntryActivity activity) {
        this.entryActivity = activity;
    }

    /**
     * Network failures show the same toast as a failure code, and nothing is stored.
     */
    @Override
    public void onError(int errorCode, int requestTag) {
        // 获取信息错误
        Toast.makeText(entryActivity.getApplicationContext(),
                "抱歉登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(HttpTask request, int requestTag) {
        // 获取网络请求返回的结果
        String result = request.getResult();
        // 读取网络请求信息
        JsonResult jsonResult = JSON.parseObject(result, JsonResult.class);
        // The code is compared as a string against the activity's fields, for example "201" or
        // "100".
        String code = jsonResult.getCode();
        // 获取具体的信息
        UserLoginInfo userInfo = JSON.parseObject(jsonResult.getDataList(),
                UserLoginInfo.class);
        if (code.equals(entryActivity.loginFailureCode)) {
            // 登陆失败
            Toast.makeText(entryActivity.getApplicationContext(),
                    "抱歉登录失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
            // 取得用户信息

            String unionId = userInfo.getUnionid();
            // verify is filled from the password field of the reply and is saved only on a full
            // login.
            String verify = userInfo.getPassword();
            String username = userInfo.getUsername();
            String nickname = userInfo.getNickname();
            // The nickname is stored as received. A blank age, sex, signature or business is each
            // stored as "暂无", so profile screens always have text to show.
            String age = userInfo.getAge();
            String sex = userInfo.getSex();
            String signature = userInfo.getUsermotto();
            String business = userInfo.getUserbusiness();
            String photo = userInfo.getPhoto();
            int newuser = userInfo.getNewuser();

            // 刷新用户信息
            PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                    "nickname", nickname);
            // age
            if (CommonUtils.isBlank(age)) {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "age", "暂无");
            } else {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "age", age);
            }
            // sex
            if (CommonUtils.isBlank(sex)) {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "sex", "暂无");
            } else {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "sex", sex);
            }
            // signature
            if (CommonUtils.isBlank(signature)) {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "signature", "暂无");
            } else {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "signature", signature);
            }
            // business
            if (CommonUtils.isBlank(business)) {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "business", "暂无");
            } else {
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "business", business);
            }
            // Here newuser is an int, unlike the string in the sign-in reply. A value of 1 sets
            // the new-user flag; any other value clears it and also clears the success flag.
            if (newuser == 1) {
                // 新用户
                AppPrefs.getInstance(entryActivity.getApplicationContext())
                        .setNewUser(true);
            } else {
                // 不是新用户
                AppPrefs.getInstance(entryActivity.getApplicationContext())
                        .setNewUser(false);
                AppPrefs.getInstance(entryActivity.getApplicationContext())
                        .setSuccess(false);
            }
            // 登陆成功
            if (code.equals(entryActivity.loginSuccessCode)) {
                // On a full login the username, verify value and photo path are saved; SginService
                // later reads the username and WXDownLoadUserPhotoService reads the photo.
                PreferenceUtil.putValue(
                        entryActivity.getApplicationContext(), "username",
                        username);
                PreferenceUtil.putValue(entryActivity.getApplicationContext(),
                        "verify", verify);
                // A blank or null photo is stored as "", so later reads with a "" default see an
                // ordinary string.
                if (CommonUtils.isBlank(photo)) {
                    PreferenceUtil.putValue(
                            entryActivity.getApplicationContext(), "photo", "");
                } else {
                    PreferenceUtil.putValue(
                            entryActivity.getApplicationContext(), "photo",
                            photo);
                }
                // This overrides the flag set above, so a full login always ends with newUser
                // false. The photo check then runs off the main thread and reports to the
                // activity's handler.
                AppPrefs.getInstance(entryActivity.getApplicationContext())
                        .setNewUser(false);
                // 登陆成功之后 启动一个线程检查用户的图像是不是已经存在
                new Thread(new WXPhotoCheckTask(entryActivity, photo)).start();
            } else if (code.equals(entryActivity.bindRequiredCode)) {
                // 没有绑定 需要做绑定
                Intent intent = new Intent(entryActivity, WXLoginActivity.class);
                // The unionid is passed as a serializable extra so that WXLoginActivity can bind
                // this WeChat account.
                Bundle bundle = new Bundle();
                bundle.putSerializable("unionid", unionId);
                intent.putExtras(bundle);
                entryActivity.startActivity(intent);
            }
        }
    }
}
