/*
 * Runs on the looper of the thread that created it and opens TravelActivity when a photo-check
 * result arrives from WXPhotoCheckTask.
 */
package com.fenretor.yygo.activity.wxapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenretor.yygo.activity.TravelActivity;

final class WXEntryHandler extends Handler {
    private WXEntryActivity activity;

    WXEntryHandler(WXEntryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 1000, 5003, 5004 and 5005 all fall through to the same start, so the main screen
        // opens whatever the photo check found. Other codes are ignored.
        switch (msg.what) {
            case 1000:
            case 5003:
            case 5004:
                // 5003表示头像检查通过 5004表示无头像或检查未通过
            case 5005:
                // 5005表示检查用户图像时出现异常
                Intent intent = new Intent(activity, TravelActivity.class);
                activity.startActivity(intent);
                break;
        }
    }
}
