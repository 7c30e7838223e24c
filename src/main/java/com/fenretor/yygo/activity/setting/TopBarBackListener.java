/*
 * Top-bar listener for SettingMMPActivity. The left button closes the page through its animated
 * finish without setting a result. The right button does nothing.
 */
package com.fenretor.yygo.activity.setting;

import com.fenretor.yygo.view.TopBarListener;

final class TopBarBackListener implements TopBarListener {
    final SettingMMPActivity activity;

    TopBarBackListener(SettingMMPActivity activity) {
        this.activity = activity;
    }

    public final void leftClick() {
        this.activity.finish();
    }

    public final void rightClick() {
    }
}
