/*
 * Background job for WXDownLoadUserPhotoService. It checks the saved avatar through DrawableCache
 * and announces the result as a broadcast with the HELLO_WECHAT action. The int extra "action"
 * uses the same codes as WXEntryHandler: 5003 means the check passed, 5004 means no photo path or
 * a failed check, and 5005 means an exception. Only receivers holding the given permission get the
 * broadcast, and each outcome is also logged.
 */
package com.fenretor.yygo.activity.wxapi.service;

import android.content.Intent;
import android.util.Log;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.app.TravelApplication;
import com.fenretor.yygo.common.DrawableCache;

final class WXPhotoBroadcastTask implements Runnable {

    private WXDownLoadUserPhotoService service;
    private final String photoPath;

    WXPhotoBroadcastTask(WXDownLoadUserPhotoService service, String photoPath) {
        this.service = service;
        this.photoPath = photoPath;
    }

    @Override
    public void run() {
        // A blank path skips the download entirely and reports 5004.
        if (CommonUtils.isBlank(photoPath)) {
            // 用户无头像
            // 发送用户没有头像的信息
            Intent intent = new Intent();
            intent.setAction("com.winoroout.yygo.HELLO_WECHAT");
            intent.putExtra("action", 5004);
            // The broadcast is sent through the application instance, so it does not depend on the
            // service still running.
            TravelApplication.getInstance().sendBroadcast(intent,
                    "sample.broadcast.permission");
            Log.d("PhotoService", "action = " + 5004);
        } else {
            // 用户有头像
            // 拼接头像地址
            String photoUrlPath = "http://service.example/ourebike/Uploads/"
                    + photoPath;
            // The saved photo value is appended to the uploads base path, so it must be a relative
            // name.
            try {
                if (DrawableCache.downloadAvatar(photoUrlPath)) {
                    // 发送用户头像已经存在本地的广播
                    Intent intent = new Intent();
                    intent.setAction("com.winoroout.yygo.HELLO_WECHAT");
                    intent.putExtra("action", 5003);
                    TravelApplication.getInstance().sendBroadcast(intent,
                            "sample.broadcast.permission");
                    Log.d("PhotoService", "action = " + 5003);
                } else {
                    // 发送用户需要下载头像的广播
                    Intent intent = new Intent();
                    intent.setAction("com.winoroout.yygo.HELLO_WECHAT");
                    intent.putExtra("action", 5004);
                    TravelApplication.getInstance().sendBroadcast(intent,
                            "sample.broadcast.permission");
                    Log.d("PhotoService", "action = " + 5004);
                }

            } catch (Exception e) {
                // 发送检查头像出现异常的广播
                Intent intent = new Intent();
                // Any exception from the download is reported as 5005, so receivers still get a
                // broadcast instead of the thread ending without one.
                intent.setAction("com.winoroout.yygo.HELLO_WECHAT");
                intent.putExtra("action", 5005);
                TravelApplication.getInstance().sendBroadcast(intent,
                        "sample.broadcast.permission");
                Log.d("PhotoService", "action = " + 5005);
                e.printStackTrace();
            }
        }
    }

}
