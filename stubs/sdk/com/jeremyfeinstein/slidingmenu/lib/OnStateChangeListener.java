// Stand-in for the SlidingMenu library (not served): told the index of the page the menu
// settled on.
package com.jeremyfeinstein.slidingmenu.lib;

public interface OnStateChangeListener {
    void onStateChanged(int position);
}
