package com.jeremyfeinstein.slidingmenu.lib;

final class SlidingMenuStateListener implements OnStateChangeListener {
    private SlidingMenu menu;

    SlidingMenuStateListener(SlidingMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onStateChanged(int state) {
        // Only states 0 and 1 act, and each only when its accessor returns non-null.
        if (state == 0 && SlidingMenu.access$800(this.menu) != null) {
            SlidingMenu.access$800(this.menu);
        } else if (state == 1 && SlidingMenu.access$1100(this.menu) != null) {
            SlidingMenu.access$1100(this.menu);
        }
    }
}
