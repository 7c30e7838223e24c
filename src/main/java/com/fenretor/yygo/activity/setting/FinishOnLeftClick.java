/*
 * Top-bar listener for SettingActivity. The left button logs a timestamp and finishes the
 * activity, whose finish override adds the exit animation. The right button does nothing.
 */
package com.fenretor.yygo.activity.setting;

import android.util.Log;

import com.fenretor.yygo.view.TopBarListener;

final class FinishOnLeftClick implements TopBarListener {
    private SettingActivity activity;

    FinishOnLeftClick(SettingActivity activity) {
        this.activity = activity;
    }

    public final void leftClick() {
		Log.d("w", "System.currentTimeMillis() finish 1 = "+System.currentTimeMillis());
        this.activity.finish();
    }

    public final void rightClick() {
    }}
