/*
 * Drives the code button of UserPhoneVerification during a countdown: each tick locks the button
 * and shows the seconds left, and the finish restores its label and clickability.
 */
package com.fenretor.yygo.activity;

import android.os.CountDownTimer;

/**
 * 验证码计数器
 */
final class CodeCountDownTimer extends CountDownTimer {
	// 声明变量
	private UserPhoneVerification verification;

	public CodeCountDownTimer(UserPhoneVerification userPhoneVerification,
			long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.verification = userPhoneVerification;
	}

	@Override
	public void onFinish() {
		verification.getCodeButton.setText("验证");
		verification.getCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		verification.getCodeButton.setClickable(false);
		// Integer division truncates the remaining time, so 59999 ms left shows 59.
		verification.getCodeButton.setText("等待" + millisUntilFinished / 1000 + "秒");
	}
}
