/*
 * Dialog action that asks the system for an image from external storage. The pick comes back to
 * UserInfo through startActivityForResult with request code REQUESTCODE_SELECTPIC, so the result
 * handling there must use that same code.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.CommonUtils;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.common.DialogCallback;

final class GalleryPickListener implements DialogCallback{
	
	private UserInfo info;
	GalleryPickListener(UserInfo info) {
		this.info = info;
	}

	@Override
	public final void execute() {
		// The gallery opens only when CommonUtils.isSdCardMounted() holds. Otherwise the user gets a toast and nothing
		// starts.
		if (CommonUtils.isSdCardMounted()) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			// The data URI and MIME type are set in one call because Intent.setData clears the
			// type and setType clears the data.
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			intent.putExtra("return-data", true);
			info.startActivityForResult(intent,
					UserInfo.REQUESTCODE_SELECTPIC);
			// Transition animations come from UiCache.peekInstance().
			info.overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), UiCache.peekInstance().getOutToLeftAnim());
		} else {
			Toast.makeText(info,
					"SD卡不可用状态,此功能不可用!",
					Toast.LENGTH_LONG).show();
		}
	}
}
