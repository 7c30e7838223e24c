/*
 * Forwards HELLO_WECHAT broadcasts to WXLoginActivity's handler as a message whose what is the
 * intent's action extra.
 */
package com.fenretor.yygo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class WXLoginReceiver extends BroadcastReceiver {

    private WXLoginActivity activity;

    WXLoginReceiver(WXLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.winoroout.yygo.HELLO_WECHAT")) {
            Message msg = new Message();
            int action = intent.getExtras().getInt("action");
            // Bundle.getInt returns 0 for a missing key, so a broadcast with no action extra, or
            // with 0, is dropped.
            if (action != 0) {
                msg.what = action;
                activity.handler.sendMessage(msg);
            }
        }
    }
}
