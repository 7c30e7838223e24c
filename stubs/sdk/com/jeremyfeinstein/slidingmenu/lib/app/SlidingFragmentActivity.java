// Stand-in for the SlidingMenu library (not served), written from the app's calls: the activity's
// real content view is a SlidingMenu holding the menu (behind) and the content (above), so
// findViewById and fragment containers reach both.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu menu;

    /** getSlidingMenu; attaches it as the window content on first use. */
    public SlidingMenu a() {
        if (menu == null) {
            menu = new SlidingMenu(this);
            // Here the menu becomes the window's content on the first call to a(); the library's
            // activity instead attaches its menu after onCreate, through its helper.
            super.setContentView(menu);
        }
        return menu;
    }

    /** setBehindContentView from a layout. */
    public void a(int layoutResId) {
        a(getLayoutInflater().inflate(layoutResId, a().getBehindFrame(), false));
    }

    /** setBehindContentView. */
    public void a(View view) {
        a().setMenu(view);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(getLayoutInflater().inflate(layoutResId, a().getAboveFrame(), false));
    }

    @Override
    public void setContentView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        setContentView(view, lp != null ? lp
                : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        a().setContent(view, params);
    }
}
