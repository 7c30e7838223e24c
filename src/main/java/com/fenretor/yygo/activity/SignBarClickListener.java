/*
 * Top-bar listener for SignActivity: the left button finishes the activity and the right button
 * does nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

final class SignBarClickListener implements TopBarListener {
    private SignActivity activity;

    SignBarClickListener(SignActivity activity) {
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
