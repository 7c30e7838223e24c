/*
 * Supplies a ServiceConnection whose connect and disconnect callbacks do nothing; the constructor
 * ignores its UserPhoneVerification argument and keeps no state.
 */
package com.fenretor.yygo.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 绑定服务时使用的空连接
 */
final class EmptyServiceConnection implements ServiceConnection {
	/**
	 * 构造方法
	 */
	EmptyServiceConnection(UserPhoneVerification userPhoneVerification) {
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
