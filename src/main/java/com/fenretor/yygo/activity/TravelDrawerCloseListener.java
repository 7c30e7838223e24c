/*
 * Sets the collapsed icon of TravelActivity's drawer each time it closes, pairing with the
 * listener that sets the expanded icon on open.
 */
package com.fenretor.yygo.activity;

import android.widget.SlidingDrawer;

final class TravelDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {

    private TravelActivity activity;

    TravelDrawerCloseListener(TravelActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed() {
        activity.drawer.setCollapsedIcon(2130837551);
    }
}
