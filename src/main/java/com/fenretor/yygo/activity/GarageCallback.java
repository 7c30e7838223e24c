/*
 * Parses the garage list reply and hands it to MyGarageActivity. On code 201, each element of the
 * myebike array becomes a UserGarageEntity appended to the activity's garages list. Message 1001,
 * carrying that list, then goes to the activity's handler, which rebuilds the adapter. Any other
 * code returns with no change, and parse errors are only printed.
 */
package com.fenretor.yygo.activity;

import android.os.Message;
import android.util.Log;

import com.fenretor.yygo.bean.UserGarageEntity;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.http.HttpTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取车库信息回调事件处理类
 */
final class GarageCallback implements HttpCallback {
	// 声明变量
	private MyGarageActivity activity;

	// 构造方法初始化
	GarageCallback(MyGarageActivity myGarageActivity) {
		this.activity = myGarageActivity;
	}

	@Override
	public void onError(int errorCode, int requestTag) {
		Log.d("MyGarage", "onError() errorCode = " + errorCode);
		Log.d("MyGarage", "************onError()************");
	}

	@Override
	public void onResult(HttpTask httpTask, int requestTag) {
		Log.d("MyGarage", "************onResult()************");
		// 获取服务器端返回的json
		String json = httpTask.getResult();
		Log.d("MyGarage", "getContent信息：" + json);
		JSONObject jsonObject;
		JSONArray jsonArray;
		int code = -1;
		String ebikid = "";
		String ebike_brand = "";
		String add_date = "";
		String description = "";
		
		try {
			jsonObject = new JSONObject(json);
			code = jsonObject.getInt("code");
			// The array is read before the code is checked, so a reply without myebike throws into
			// the catch whatever its code.
			jsonArray = jsonObject.getJSONArray("myebike");
			switch (code) {
			// 解析接口信息
			case 201:
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject = jsonArray.getJSONObject(i);
					ebikid = jsonObject.getString("id");
					ebike_brand = jsonObject.getString("ebike_brand");
					add_date = jsonObject.getString("add_date");
					description = jsonObject.getString("description");

					// Each row gets a fresh entity, so parsedGarage ends up holding the last row.
					activity.parsedGarage = new UserGarageEntity();
					activity.parsedGarage.setEbikid(ebikid);
					activity.parsedGarage.setEbike_brand(ebike_brand);
					activity.parsedGarage.setAdd_date(add_date);
					activity.parsedGarage.setDescription(description);
					// Rows are appended to whatever garages already holds; the list is not cleared
					// here.
					activity.garages.add(activity.parsedGarage);

					Log.d("MyGarage", "ebikid = " + ebikid);
					Log.d("MyGarage", "ebike_brand = " + ebike_brand);
					Log.d("MyGarage", "add_date = " + add_date);
					Log.d("MyGarage", "description = " + description);
				}
				Message message = new Message();
				message.what = 1001;
				// The message carries the same list object that the activity already holds.
				message.obj = activity.garages;
				activity.handler.sendMessage(message);
				activity.garageAdapter.notifyDataSetChanged();
				break;
			default:
				// 其他状态码直接返回
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("MyGarage", "************onResult()************");
	}
}
