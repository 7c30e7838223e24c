/*
 * Background job started after a full WeChat login. It checks the user's avatar through
 * DrawableCache and reports the outcome to the activity's handler as a message code. 5003 means
 * the check passed, 5004 means there is no photo path or the check failed, and 5005 means an
 * exception was thrown.
 */
package com.fenretor.yygo.activity.wxapi;

import android.os.Message;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.common.DrawableCache;

final class WXPhotoCheckTask implements Runnable {

    private WXEntryActivity activity;
    private final String photoPath;

    WXPhotoCheckTask(WXEntryActivity activity, String photoPath) {
        this.activity = activity;
        this.photoPath = photoPath;
    }

    @Override
    public void run() {
        // A fresh Message is filled in and sent exactly once on each path.
        Message message = new Message();
        if (CommonUtils.isBlank(photoPath)) {
            // 用户无头像
            message.what = 5004;
            activity.handler.sendMessage(message);
        } else {
            // 用户有头像
            // 拼接头像地址
            String photoUrlPath = "http://service.example/ourebike/Uploads/"
                    + photoPath;
            // The photo value is appended to the uploads base path, so it must be a relative name.
            try {
                if (DrawableCache.downloadAvatar(photoUrlPath)) {
                    message.what = 5003;
                    activity.handler.sendMessage(message);
                } else {
                    message.what = 5004;
                    activity.handler.sendMessage(message);
                }
            } catch (Exception e) {
                // Any exception, including a runtime one, is reported as 5005 instead of ending
                // the thread silently.
                message.what = 5005;
                activity.handler.sendMessage(message);
                e.printStackTrace();
            }
        }
    }

}
