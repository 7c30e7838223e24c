/*
 * Sets the expanded icon of TravelActivity's drawer each time it opens, pairing with the listener
 * that sets the collapsed icon on close.
 */
package com.fenretor.yygo.activity;

import android.widget.SlidingDrawer;

final class TravelDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

    private TravelActivity activity;

    TravelDrawerOpenListener(TravelActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onDrawerOpened() {
        activity.drawer.setExpandedIcon(2130837546);
    }
}
