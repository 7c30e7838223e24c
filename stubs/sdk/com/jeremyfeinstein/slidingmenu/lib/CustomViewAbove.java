// Stand-in for the SlidingMenu library (not served), written from the app's calls: the frame that
// holds the activity content and slides aside while the menu shows.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Only a plain frame with a flag, unlike the library's view, which scrolls the content on drags.
 */
public class CustomViewAbove extends FrameLayout {
    /** Told true when the menu shows and false when the content shows. */
    OnChangedListener listener;
    private boolean menuShowing;

    public CustomViewAbove(Context context) {
        super(context);
    }

    boolean isMenuShowing() {
        return menuShowing;
    }

    void setMenuShowing(boolean showing) {
        if (showing != menuShowing) {
            menuShowing = showing;
            if (listener != null) {
                listener.onChanged(showing);
            }
        }
    }
}
