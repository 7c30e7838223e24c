/*
 * Started service that reads the saved avatar path and checks it on a background thread, leaving
 * the result to be broadcast by WXPhotoBroadcastTask; binding is not supported. A missing
 * preference reads as "", which the task reports as having no photo.
 */
package com.fenretor.yygo.activity.wxapi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenretor.yygo.common.PreferenceUtil;

/**
 * Function : 检查用户头像<br>
 **/
public class WXDownLoadUserPhotoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取用户头像
        String photoPath = (String) PreferenceUtil.getValue(
                getApplicationContext(), "photo", "");
        // 开启线程检查用户头像是否已经存在
        new Thread(new WXPhotoBroadcastTask(this, photoPath)).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
