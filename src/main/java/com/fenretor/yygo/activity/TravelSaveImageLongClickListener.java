/*
 * On long press, saves the bundled travel image to the gallery, shows a confirmation toast and
 * closes TravelActivity's dialog.
 */
package com.fenretor.yygo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.fenretor.yygo.R;

final class TravelSaveImageLongClickListener implements View.OnLongClickListener {
    private TravelActivity activity;

    TravelSaveImageLongClickListener(TravelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        //  图片保存到相册
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.travel_image);
        com.jeremyfeinstein.slidingmenu.lib.CommonUtils.saveImageToGallery(activity.getApplicationContext(), bm);
        Toast.makeText(activity.getApplicationContext(), "保存成功，可在相册中查看", Toast.LENGTH_SHORT).show();
        // 关闭当前对话框
        activity.alertDialog.dismiss();
        
        // Returning false leaves the long press unconsumed, so the view's ordinary click handling
        // may still run.
        return false;
    }

}
