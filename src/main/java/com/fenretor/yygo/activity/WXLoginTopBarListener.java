/*
 * Handles WXLoginActivity's title bar: the left button closes the screen, and the right one,
 * hidden in onCreate, does nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

final class WXLoginTopBarListener implements TopBarListener {

    private WXLoginActivity activity;

    WXLoginTopBarListener(WXLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void leftClick() {
        activity.finish();
    }

    @Override
    public final void rightClick() {

    }
}
