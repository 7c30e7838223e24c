package com.fenretor.yygo.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.common.DialogCallback;

final class CameraCaptureListener implements DialogCallback{
	
	private UserInfo info;
	CameraCaptureListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public final void execute() {
		// The camera opens only when CommonUtils.isSdCardMounted() holds. Otherwise the user gets a toast and nothing
		// starts.
		if (CommonUtils.isSdCardMounted()) {
			Intent intent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// The photo is written to info.photoUri. The result returns with request code 301.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					info.photoUri);
			info.startActivityForResult(intent,
					UserInfo.REQUESTCODE_TAKEPIC);
			// Transition animations come from UiCache.peekInstance().
			info.overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), UiCache.peekInstance().getOutToLeftAnim());
		} else {
			Toast.makeText(info,
					"SD卡不可用状态,此功能不可用!",
					Toast.LENGTH_LONG).show();
		}
	}
}
