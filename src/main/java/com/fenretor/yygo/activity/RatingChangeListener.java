/*
 * Stores each rating change in ratingValue, which the submit listener sends as the score, and
 * switches the label set: 2 or less calls setLabels(false) and anything above calls
 * setLabels(true), so 2.5 counts as high.
 */
package com.fenretor.yygo.activity;

import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

final class RatingChangeListener implements OnRatingBarChangeListener {

    private ShopEvaluate evaluate;

    RatingChangeListener(final ShopEvaluate evaluate) {
        this.evaluate = evaluate;
    }

    @Override
    public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
        evaluate.ratingValue = rating;
        if (rating <= 2) {
            evaluate.setLabels(false);
        } else {
            evaluate.setLabels(true);
        }
    }

}
