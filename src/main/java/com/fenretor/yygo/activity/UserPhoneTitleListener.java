/*
 * Wires the verification screen's title bar: the left button finishes the activity without setting
 * a result here, and the right button does nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

/**
 * 标题栏点击事件监听
 */
final class UserPhoneTitleListener implements TopBarListener {
	// 声明变量
	private UserPhoneVerification verification;
	
	// 构造方法初始化
	UserPhoneTitleListener(UserPhoneVerification userPhoneVerification) {
		this.verification = userPhoneVerification;
	}
	
	@Override
	public void leftClick() {
		verification.finish();
	}
	
	@Override
	public void rightClick() {
	}
}
