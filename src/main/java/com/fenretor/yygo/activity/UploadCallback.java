/*
 * TaskListener for an upload started from TravelActivity. On success it logs the returned message
 * and deletes the file or directory at AppConfig.logDir through DataFetcher; onFailure does
 * nothing.
 */
package com.fenretor.yygo.activity;

import android.util.Log;

import com.fenretor.yygo.buffer.DataFetcher;
import com.fenretor.yygo.http.TaskListener;
import com.fenretor.yygo.http.UploadResult;
import com.fenretor.yygo.todo.AppConfig;

import java.io.File;

final class UploadCallback implements TaskListener {
	
	private TravelActivity activity;
	
	UploadCallback(TravelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {}

	@Override
	public final void onSuccess(UploadResult data) {
		Log.d("applog", "uploadFile返回值："+data.getMessage());
		
		// The log directory is deleted only after a successful upload. onFailure leaves it in
		// place.
		String logDir = AppConfig.logDir;
		File file = new File(logDir);
		new DataFetcher(activity.getApplicationContext()).deleteFile(file);
	}
}
