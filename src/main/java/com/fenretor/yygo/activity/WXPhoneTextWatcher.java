/*
 * Enables the verify button once the phone field holds exactly 11 characters, and the bind button
 * too when the code field already holds 6; any other length calls disableAllButtons on
 * WXLoginActivity.
 */
package com.fenretor.yygo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenretor.yygo.R;

/**
 * 输入电话号文本监听
 */
final class WXPhoneTextWatcher implements TextWatcher {
	// 声明变量
	private WXLoginActivity activity;

	// 构造方法初始化
	WXPhoneTextWatcher(WXLoginActivity wxLoginActivity) {
		this.activity = wxLoginActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 设置各个按钮的可用状态
		if (s.length() == 11) {
			activity.verifyButton.setEnabled(true);
			activity.verifyButton.setBackgroundResource(R.drawable.circle_bg_green);
			// The code field is read at this moment, so the bind button turns on here only if the
			// code was typed first.
			if (activity.passwordEdit.getText().toString().length() == 6) {
				activity.bindButton.setEnabled(true);
				activity.bindButton.setBackgroundResource(R.drawable.circle_bg_green);
			}
		} else {
			activity.disableAllButtons();
		}
	}
}
