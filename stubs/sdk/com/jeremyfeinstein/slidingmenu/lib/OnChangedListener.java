// Stand-in for the SlidingMenu library (not served), written from the app's calls: told whether
// the menu (behind view) is now showing.
package com.jeremyfeinstein.slidingmenu.lib;

public interface OnChangedListener {
    void onChanged(boolean menuShowing);
}
