/*
 * Top bar for the garage list: the left button closes the screen and the right button does
 * nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.view.TopBarListener;

final class MyGarageTitleListener implements TopBarListener {
    private MyGarageActivity activity;

    MyGarageTitleListener(final MyGarageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rightClick() {
        // do nothing
    }

    @Override
    public void leftClick() {
        activity.finish();
    }

}
