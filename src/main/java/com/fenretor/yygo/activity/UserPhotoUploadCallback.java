/*
 * Reports the end of a profile photo upload to UserInfo. Failure shows a toast. Success logs the
 * server message, stores the local avatar drawable on the user model and shows it.
 */
package com.fenretor.yygo.activity;

import android.util.Log;
import android.widget.Toast;

import com.fenretor.yygo.http.TaskListener;
import com.fenretor.yygo.http.UploadResult;

final class UserPhotoUploadCallback implements TaskListener{
	private UserInfo info;
	UserPhotoUploadCallback(UserInfo info) {
		this.info = info;
	}
	@Override
	public final void onFailure() {
		// onFailure shows the upload-failure toast.
		Toast.makeText(
				info,
				"上传图像失败",
				Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onSuccess(UploadResult result) {
		Log.d("UserInfo","uploadPhoto返回值：" + result.getMessage());
		info.userInfo.setuPhoto(info.avatarDrawable);
		info.uploadedPhoto = info.userInfo.getuPhoto();
		// The drawable is read back through getuPhoto, and the image view is left as it is when
		// that returns null.
		if (info.uploadedPhoto != null) {
			info.avatarImage.setImageDrawable(info.uploadedPhoto);
		}
		Toast.makeText(
				info,
				"上传成功",
				Toast.LENGTH_LONG).show();
	}
}
