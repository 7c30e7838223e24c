/*
 * Enables the get-code button once the phone field holds exactly 11 characters, and the login
 * button too when the code field already holds 6; any other length calls the activity's
 * disableGetCodeButton.
 */
package com.fenretor.yygo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenretor.yygo.R;

/**
 * 输入电话号文本监听
 */
final class PhoneTextWatcher implements TextWatcher {
	// 声明变量
	private UserPhoneVerification verification;

	// 构造方法初始化
	PhoneTextWatcher(UserPhoneVerification userPhoneVerification) {
		this.verification = userPhoneVerification;
	}

	@Override
	public void afterTextChanged(Editable s) { }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// 设置各个按钮的可用状态
		if (s.length() == 11) {
			verification.getCodeButton.setEnabled(true);
			verification.getCodeButton.setBackgroundResource(R.drawable.circle_bg_green);
			// The code field is read as it stands now, so this only turns login on if the code was
			// typed first.
			if (verification.passwordEdit.getText().toString().length() == 6) {
				verification.loginButton.setEnabled(true);
				verification.loginButton.setBackgroundResource(R.drawable.circle_bg_green);
			}
		} else {
			verification.disableGetCodeButton();
		}
	}
}
