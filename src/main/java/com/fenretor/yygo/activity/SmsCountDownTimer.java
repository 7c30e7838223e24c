/*
 * Locks WXLoginActivity's verify button during the SMS code countdown, showing the seconds left on
 * each tick and restoring its label and clickability when the timer ends.
 */
package com.fenretor.yygo.activity;

import android.os.CountDownTimer;

final class SmsCountDownTimer extends CountDownTimer{

    private WXLoginActivity activity;

    public SmsCountDownTimer(WXLoginActivity activity,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.verifyButton.setText("验证");
        activity.verifyButton.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        activity.verifyButton.setClickable(false);
        // Integer division truncates, so 59400 ms shows 59.
        activity.verifyButton.setText("等待"+millisUntilFinished/1000+"秒");
    }
}
