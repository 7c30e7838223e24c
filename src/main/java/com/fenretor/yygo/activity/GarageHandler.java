/*
 * Runs the garage list UI update on the handler's thread: message 1001 takes the list from the
 * message, wraps it in a new GarageAdapter and attaches it to garageList; other codes are ignored.
 */
package com.fenretor.yygo.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.fenretor.yygo.adapter.GarageAdapter;
import com.fenretor.yygo.bean.UserGarageEntity;

import java.util.List;

/**
 * 获取我的车库信息
 */
final class GarageHandler extends Handler {
	// 声明变量
	private MyGarageActivity activity;

	// 构造方法初始化
	GarageHandler(MyGarageActivity myGarageActivity) {
		this.activity = myGarageActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 解析完毕后,刷新UI
		case 1001:
			// Unchecked cast; GarageCallback sends its List<UserGarageEntity> as obj.
			activity.garages = (List<UserGarageEntity>) msg.obj;
			activity.garageAdapter = new GarageAdapter(activity, activity.garages);
			activity.garageList.setAdapter(activity.garageAdapter);
			Log.d("MyGarage", "access data success");
			break;
		default:
			break;
		}
	}
}
