/*
 * Enables or disables the login button of UserPhoneVerification each time the code field changes.
 * Only onTextChanged acts; the other two callbacks are empty.
 */
package com.fenretor.yygo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class PhoneCodeTextWatcher implements TextWatcher {
	private UserPhoneVerification verification;

	PhoneCodeTextWatcher(UserPhoneVerification verification) {
		this.verification = verification;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// enable login once a 6-digit code and an 11-digit phone number are entered
		if (s.length() == 6 && verification.phoneEdit.getText().length() == 11) {
			verification.loginButton.setEnabled(true);
			// The background comes from a raw drawable resource ID.
			verification.loginButton
					.setBackgroundResource(2130837659);
		} else {
			// Only lengths are compared, so a 5- or 7-character code, or a 10-character phone
			// field, sends the button through disableLoginButton.
			verification.disableLoginButton();
		}
	}
}
