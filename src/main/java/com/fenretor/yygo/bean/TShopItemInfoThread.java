/*
 * Runs the shop fetch and parse on a worker thread and leaves the outcome in public fields. run
 * stores the raw body or "fail" in status, then the parsed result. status stays "" and the result
 * stays null until run sets them, so read them only after the thread has finished, for example
 * after join.
 */
package com.fenretor.yygo.bean;

import android.content.Intent;
import android.util.Log;

import com.fenretor.yygo.app.TravelApplication;

public class TShopItemInfoThread extends Thread {

	public String url = null;
	public int flag = 0;
	public String status = "";
	private static final String TAG = "TShopItemInfoThread";
	public TShopItemInfoFilterResult mItemInfoFilterResult = null;

	public TShopItemInfoThread(String url, int flag) {
		this.flag = flag;
		this.url = url;
		mItemInfoFilterResult = null;
		status = "";
	}

	private void sendBroadCast(int action) {
		Intent intent = new Intent();
		intent.setAction("com.fenretor.yygo.HELLO_WEATHER");
		intent.putExtra("action", action);
		TravelApplication.getInstance().sendBroadcast(intent, "zyzhang.broadcast.permission");
		Log.d(TAG, "action = " + action);
	}

	public TShopItemInfoFilterResult getmItemInfoFilterResult() {
		return mItemInfoFilterResult;
	}

	public String getstatus() {
		return status;
	}

	@Override
	public void run() {
		TShopItemInfoRecogizeFilter tItemInfoFilter = new TShopItemInfoRecogizeFilter(url, flag);
		status = tItemInfoFilter.startInterView();
		if (!status.equals("fail")) {
			try {
				mItemInfoFilterResult = tItemInfoFilter.tShopItemInfoRecognizeFilter();
			} catch (Exception e) {
				e.printStackTrace();
				status = "fail";
			}
		}
	}
}
