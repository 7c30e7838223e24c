/*
 * Returns the tapped city's coordinates to the caller of LocationChange: the click puts latitude
 * and longitude under pinlat and pinlng, adds a fixed loc label, sets RESULT_OK and closes the
 * screen.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 打开指定城市列表点击事件监听
 */
final class LocationItemClickListener implements AdapterView.OnItemClickListener {
	// 声明变量
	private LocationChange change;

	// 构造方法初始化
	LocationItemClickListener(LocationChange locationChange) {
		this.change = locationChange;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		change.resultIntent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putDouble("pinlat", change.cities.get(position).getLat());
		bundle.putDouble("pinlng", change.cities.get(position).getLng());
		// The label is the same constant for every city, not the tapped city's name.
		bundle.putString("loc", "安徽省政府");
		change.resultIntent.putExtras(bundle);
		change.setResult(Activity.RESULT_OK, change.resultIntent);
		change.finish();
	}
}
