/*
 * Jumps the city list to the first city under the letter touched on the side index bar, using the
 * adapter's section lookup.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TextCallback;

/**
 * 右侧边导航栏的文本回调监听器
 */
final class LocationSideBarListener implements TextCallback {
	// 声明变量
	private LocationChange change;

	// 构造方法初始化
	LocationSideBarListener(LocationChange locationChange) {
		this.change = locationChange;
	}

	@Override
	public void onInput(String text) {
		// 该字母首次出现的位置
		int position = change.cityAdapter.getPositionForSection(text.charAt(0));
		// A result of -1 leaves the list where it is.
		if (position != -1) {
			change.cityList.setSelection(position);
		}
	}
}
