/*
 * Supplies the connection object that WXLoginActivity unbinds in onDestroy; its constructor and
 * both callbacks do nothing, so no binder or activity reference is kept.
 */
package com.fenretor.yygo.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class WXLoginServiceConnection implements ServiceConnection {

    WXLoginServiceConnection(WXLoginActivity activity){

    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
