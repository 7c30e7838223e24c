/*
 * Opens the add-garage form for a result: a click records request code 3000 on MyGarageActivity,
 * passes garageflag 1 in the extras, and slides the new screen in from the right.
 */
package com.fenretor.yygo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenretor.yygo.bussiness.weather.cache.UiCache;

/**
 * 点击添加车库按钮的事件处理类
 */
final class GarageAddClickListener implements View.OnClickListener {
	// 声明变量
	private MyGarageActivity activity;

	// 构造方法初始化
	GarageAddClickListener(MyGarageActivity myGarageActivity) {
		this.activity = myGarageActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MyGarageAddInfo.class);
		activity.infoRequestCode = 3000;
		Bundle bundle = new Bundle();
		bundle.putInt("garageflag", 1);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, activity.infoRequestCode);	
		// Called right after startActivityForResult so that the transition applies to this launch.
		activity.overridePendingTransition(UiCache.peekInstance().getInFromRightAnim(), 
				UiCache.peekInstance().getOutToLeftAnim());
	}
}
