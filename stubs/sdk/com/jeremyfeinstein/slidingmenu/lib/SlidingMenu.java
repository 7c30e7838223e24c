// Stand-in for the SlidingMenu library (not served), written from the app's calls: a frame with the
// menu (behind, at the left) under the content (above). Opening shows the menu and shifts the
// content right by the menu width; closing hides the menu again. No drag gestures.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    private final FrameLayout behind;
    private final CustomViewAbove above;
    // Library open/close listeners, read by SlidingMenuStateListener; the app sets none.
    private Object openListener;
    private Object closeListener;
    private int mode;
    private int touchModeAbove;
    private float fadeDegree;
    private boolean fadeEnabled;
    private float behindScrollScale;
    private int shadowWidth;
    private int shadowDrawableRes;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        behind.setVisibility(View.GONE);
        above = new CustomViewAbove(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        above.listener = showing -> behind.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    static Object getOpenListener(SlidingMenu menu) {
        return menu.openListener;
    }

    static Object getCloseListener(SlidingMenu menu) {
        return menu.closeListener;
    }

    /** Replaces the content (above) view. */
    public void setContent(View view, android.view.ViewGroup.LayoutParams params) {
        above.removeAllViews();
        above.addView(view, params);
    }

    /** Replaces the menu (behind) view. */
    public void setMenu(View view) {
        behind.removeAllViews();
        behind.addView(view);
    }

    public FrameLayout getBehindFrame() {
        return behind;
    }

    public CustomViewAbove getAboveFrame() {
        return above;
    }

    /** setMode: 0 = LEFT (the only layout this stand-in draws). */
    public void a(int mode) {
        this.mode = mode;
    }

    /** setTouchModeAbove: 2 = NONE; no drag gestures in any mode. */
    public void d(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    /** setBehindWidthRes: the menu is this wide. */
    public void f(int dimenRes) {
        Integer px = dimen(dimenRes);
        if (px != null) {
            setBehindSize(px, 0);
        }
    }

    /** setBehindOffsetRes: this much of the content stays visible while the menu shows. */
    public void c(int dimenRes) {
        Integer px = dimen(dimenRes);
        if (px != null) {
            setBehindSize(LayoutParams.MATCH_PARENT, px);
        }
    }

    private Integer dimen(int res) {
        try {
            // The library lets the NotFoundException for a missing dimension propagate, whereas
            // here it is caught.
            return getResources().getDimensionPixelSize(res);
        } catch (Resources.NotFoundException e) {
            return null; // keep the previous size
        }
    }

    private void setBehindSize(int width, int rightMargin) {
        LayoutParams lp = (LayoutParams) behind.getLayoutParams();
        lp.width = width;
        lp.rightMargin = rightMargin;
        behind.setLayoutParams(lp);
    }

    /** setFadeDegree (stored only). */
    public void b(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    /** setFadeEnabled (stored only). */
    public void d(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    /** setBehindScrollScale (stored only). */
    public void a(float behindScrollScale) {
        this.behindScrollScale = behindScrollScale;
    }

    /** Int-pixel setter, taken as the shadow width (stored only). */
    public void b(int px) {
        this.shadowWidth = px;
    }

    /** setShadowDrawable (stored only). */
    public void e(int drawableRes) {
        this.shadowDrawableRes = drawableRes;
    }

    /** showMenu; animate is ignored. */
    public void a(boolean animate) {
        above.setMenuShowing(true);
        placeAbove();
    }

    /** showContent; animate is ignored. */
    public void c(boolean animate) {
        above.setMenuShowing(false);
        placeAbove();
    }

    /** isMenuShowing. */
    public boolean e() {
        return above.isMenuShowing();
    }

    // The behind width is only known after layout, so the shift is redone on each layout pass.
    private void placeAbove() {
        above.setTranslationX(e() ? behind.getWidth() : 0);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        above.setTranslationX(e() ? behind.getWidth() : 0);
    }

    // While the menu shows, a tap on the visible strip of content closes it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return e() && ev.getX() >= above.getTranslationX();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!e()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            c(true);
        }
        return true;
    }
}
