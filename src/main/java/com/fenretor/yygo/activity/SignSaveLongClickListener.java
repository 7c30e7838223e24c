/*
 * Responds to a long press by decoding the bundled share_code image and saving it to the gallery
 * through CommonUtils.saveImageToGallery. It then toasts that the save succeeded and the image is
 * in the album.
 */
package com.fenretor.yygo.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.fenretor.yygo.R;

final class SignSaveLongClickListener implements View.OnLongClickListener {
	
	private SignActivity signActivity;
	
	SignSaveLongClickListener(SignActivity signActivity) {
		this.signActivity = signActivity;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		Bitmap bitmap = BitmapFactory.decodeResource(this.signActivity.getResources(), R.drawable.share_code);
		com.jeremyfeinstein.slidingmenu.lib.CommonUtils.saveImageToGallery(this.signActivity.getApplicationContext(), bitmap);
		Toast.makeText(this.signActivity.getApplicationContext(), "保存成功，可在相册中查看", Toast.LENGTH_SHORT).show();
		// Returns false, so the long press is not reported as consumed.
		return false;
	}
}
