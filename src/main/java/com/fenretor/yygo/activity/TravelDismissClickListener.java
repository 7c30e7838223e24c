/*
 * Click listener that dismisses TravelActivity's alertDialog, used to cancel saving the image.
 */
package com.fenretor.yygo.activity;

import android.view.View;

final class TravelDismissClickListener implements View.OnClickListener {
    private TravelActivity activity;

    TravelDismissClickListener(TravelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {// 取消保存图片
        activity.alertDialog.dismiss();
    }

}
