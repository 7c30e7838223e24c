/*
 * Forwards the state changes of a CustomViewAbove to its listener field: states 0 and 2 report
 * true, and state 1 reports false. Other states, or a null listener, do nothing. It gets the
 * OnStateChangeListener type through CommonUtils.
 */
package com.jeremyfeinstein.slidingmenu.lib;

final class ViewAboveStateListener extends CommonUtils {
    private CustomViewAbove viewAbove;

    ViewAboveStateListener(CustomViewAbove customViewAbove) {
        this.viewAbove = customViewAbove;
    }

    @Override
    public final void onStateChanged(int state) {
        if (this.viewAbove.listener != null) {
            switch (state) {
                case 0:
                case 2:
                    this.viewAbove.listener.onChanged(true);
                    break;
                case 1:
                    this.viewAbove.listener.onChanged(false);
                    break;
                default:
                    break;
            }
        }
    }
}
