/*
 * Watches the comment box on the evaluation screen, copying its length into score and growing the
 * box by one line once it holds five or more lines.
 */
package com.fenretor.yygo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class EvaluateTextWatcher implements TextWatcher {
    private ShopEvaluate evaluate;

    EvaluateTextWatcher(final ShopEvaluate evaluate) {
        this.evaluate = evaluate;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Once score is negative it is left as is, so the length is no longer copied into it.
        if (evaluate.score >= 0) {
            evaluate.score = evaluate.commentInput.getText().length();
        }
        // Each change at five or more lines sets the height to one more than the current count, so
        // 5 lines gives 6.
        if (evaluate.commentInput.getLineCount() >= 5) {
            evaluate.commentInput.setLines(evaluate.commentInput.getLineCount() + 1);
        }
    }

}
