/*
 * Shows the signed-in user's garage as a list and reloads it after another screen reports an add
 * or delete. onCreate binds the views first and then wires the listeners and starts the first
 * load. Loading runs MyGarageInfoRequest on a new background thread. The callback and handler
 * fields are built with this activity, so they can reach its list and adapter. The shared garages
 * list is emptied before each reload, so old and new entries do not pile up.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenretor.yygo.R;
import com.fenretor.yygo.adapter.GarageAdapter;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.bean.UserGarageEntity;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.common.PreferenceUtil;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.ListViewForScrollView;
import com.fenretor.yygo.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class MyGarageActivity extends Activity {

	/** 顶部 */
	private TopBarView topBar;
	private RelativeLayout addLayout;
	ListViewForScrollView garageList;
	GarageAdapter garageAdapter;
	String username;
	UserGarageEntity parsedGarage;

	/**
	 * Built at field initialisation, before onCreate runs, so only the activity reference is
	 * captured at this point and no views exist yet.
	 */
	HttpCallback dataListener = new GarageCallback(this);
	Handler handler = new GarageHandler(this);

	protected int infoRequestCode = 0;
	/**
	 * Backing list for the garage rows; clearGarages empties it in place rather than replacing it,
	 * so any holder of this same list sees the change.
	 */
	List<UserGarageEntity> garages = new ArrayList<UserGarageEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygarage);
		Log.d("MyGarage", "************onCreate()************");

		// initView must run first: initData attaches listeners to addLayout and garageList, which
		// are null until findViewById has assigned them.
		initView();
		initData();

		Log.d("MyGarage", "************onCreate()************");
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsTracker.resume(this);
		StatsTracker.pageStart("MyGarage");
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsTracker.pause(this);
		StatsTracker.pageEnd("MyGarage");
	}

	private void initView() {

		// 标题
		topBar = (TopBarView) findViewById(R.id.main_topbar);
		topBar.setListener(new MyGarageTitleListener(this));
		topBar.setTitle("我的车库");
		topBar.setRightButtonVisibility(View.GONE);

		// 添加爱车
		addLayout = (RelativeLayout) findViewById(R.id.mygarage_add);
		// 车列表
		garageList = (ListViewForScrollView) findViewById(R.id.mygarage_listview);

		Log.d("MyGarage", "************initView()************");

	}

	private void initData() {

		Log.d("MyGarage", "************initData()************");

		// Falls back to an empty string when no username has been stored.
		username = (String) PreferenceUtil.getValue(this, "username", "");
		Log.d("MyGarage", "username = " + username);
		addLayout.setOnClickListener(new GarageAddClickListener(this));
		garageList.setOnItemClickListener(new MyGarageItemClickListener(this));
		loadGarages();

		Log.d("MyGarage", "************initData()************");
	}

	private void loadGarages() {
		// Each call starts a fresh thread, with no check for a load already in flight, so two
		// quick reloads run two requests.
		new Thread(new MyGarageInfoRequest(this)).start();		
	}

	private void clearGarages() {
		// An empty list is skipped, so the adapter is never touched when there is nothing to
		// clear.
		if (garages.size() > 0) {
			// Removing the list from itself empties it; the adapter is then notified and re-set so
			// the view redraws with no rows before the reload fills it.
			garages.removeAll(garages);
			garageAdapter.notifyDataSetChanged();
			garageList.setAdapter(garageAdapter);
		}
	}

	// 页面退出动画
	@Override
	public void finish() {
		super.finish();
		// This must follow super.finish() for the exit animation to apply; the animation resources
		// come from UiCache.
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("MyGarage", "************onActivityResult()************");
		// Branches on resultCode, not requestCode: only 3001 and 3003 reload the list, and 3005
		// comes from MyGarageAddInfo's back key meaning nothing changed.
		switch (resultCode) {
		case 3001:
			Log.d("MyGarage", "添加成功");
			clearGarages();
			loadGarages();
			break;
		case 3002:
			Log.d("MyGarage", "添加失败");
			break;
		case 3003:
			Log.d("MyGarage", "删除成功");
			clearGarages();
			loadGarages();
			break;
		case 3004:
			Log.d("MyGarage", "删除失败");
			break;
		case 3005:
			Log.d("MyGarage", "没有更改");
			break;
		default:
			break;
		}
		Log.d("MyGarage", "************onActivityResult()************");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
