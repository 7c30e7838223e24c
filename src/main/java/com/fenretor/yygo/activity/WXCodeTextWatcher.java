/*
 * Enables the bind button of WXLoginActivity only while the code field holds exactly 6 characters
 * and the phone field exactly 11; any other combination calls disableBindButton.
 */
package com.fenretor.yygo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenretor.yygo.R;

/**
 * 验证码文本监听类
 */
final class WXCodeTextWatcher implements TextWatcher {
	// 声明变量
	private WXLoginActivity activity;

	// 构造方法初始化
	WXCodeTextWatcher(WXLoginActivity wxLoginActivity) {
		this.activity = wxLoginActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 设置登陆按钮的可用状态
		if (s.length() == 6 && activity.phoneEdit.getText().length() == 11) {
			activity.bindButton.setEnabled(true);
			activity.bindButton.setBackgroundResource(R.drawable.circle_bg_green);
		} else {
			activity.disableBindButton();
		}
	}
}
