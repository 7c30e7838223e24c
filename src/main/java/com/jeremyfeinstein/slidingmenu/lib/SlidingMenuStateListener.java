package com.jeremyfeinstein.slidingmenu.lib;

final class SlidingMenuStateListener implements OnStateChangeListener {
    private SlidingMenu menu;

    SlidingMenuStateListener(SlidingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onStateChanged(int state) {
        // Only states 0 and 1 act, and each only when its listener is set.
        if (state == 0 && SlidingMenu.getOpenListener(this.menu) != null) {
            SlidingMenu.getOpenListener(this.menu);
        } else if (state == 1 && SlidingMenu.getCloseListener(this.menu) != null) {
            SlidingMenu.getCloseListener(this.menu);
        }
    }
}
