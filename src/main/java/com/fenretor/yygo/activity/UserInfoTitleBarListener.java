/*
 * Wires UserInfo's top bar: the left button finishes the activity, and the right button does
 * nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

final class UserInfoTitleBarListener implements TopBarListener{
	private UserInfo info;
	UserInfoTitleBarListener(UserInfo info) {
		this.info = info;
	}
	@Override
	public final void leftClick() {
		info.finish();
		
	}

	@Override
	public final void rightClick() {
	}
}
