/*
 * Top bar for the evaluation screen: the left button closes it with a slide-out-to-right
 * animation, and the right button does nothing.
 */
package com.fenretor.yygo.activity;

import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.view.TopBarListener;

final class ShopEvaluateTitleListener implements TopBarListener {

    private ShopEvaluate evaluate;

    ShopEvaluateTitleListener(final ShopEvaluate evaluate) {
        this.evaluate = evaluate;
    }

    @Override
    public void rightClick() {
        //do nothing
    }

    @Override
    public void leftClick() {
        evaluate.finish();
        // Called right after finish so that these animations are used for the exit.
        evaluate.overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(),
                UiCache.peekInstance().getInFromLeftAnim());
    }
}
