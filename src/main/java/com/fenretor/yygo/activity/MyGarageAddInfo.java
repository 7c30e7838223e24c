/*
 * Shows one garage entry passed in the launching intent, in a mode picked by the "garageflag"
 * extra. Flag 0 fills the fields, disables them and turns the button into a delete trigger. Flag 1
 * hides that button and opens a year-month-day picker when the date field is tapped. Pressing back
 * sets result 3005, which the garage list treats as no change. The delete and add callbacks are
 * built with this activity and used by its request classes.
 */
package com.fenretor.yygo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenretor.batterycarclient.wheelview.view.TimePopupWindow;
import com.fenretor.yygo.R;
import com.fenretor.yygo.bean.UserGarageEntity;
import com.fenretor.yygo.bussiness.weather.cache.UiCache;
import com.fenretor.yygo.analytics.StatsTracker;
import com.fenretor.yygo.http.HttpCallback;
import com.fenretor.yygo.view.TopBarView;

public class MyGarageAddInfo extends Activity {

	/** 顶部 */
	private TopBarView topBar;
	private UserGarageEntity garage;
	String typedBrand, typedDate, typedDescription, ebikId;
	EditText brandEdit, dateEdit, descriptionEdit;
	private String brand, addDate, description;
	TimePopupWindow datePicker;
	private Button submitButton;
	LinearLayout container;
	private int flag;//车辆信息传入标志

	//请求回调接口
	HttpCallback deleteCallback = new MyGarageDeleteCallback(this);
	HttpCallback addCallback = new MyGarageAddCallback(this);

	// 在子线程中发起请求
	static void startGarageRequest(MyGarageAddInfo info) {
		// Every call starts a new thread that runs AddEbikeRequest against this activity's state.
		new Thread(new AddEbikeRequest(info)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mygarage_info);
		// A missing extra defaults to 0, which gives the read-only mode with the delete button.
		flag = getIntent().getIntExtra("garageflag", 0);
		initView();
		initData();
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

		topBar = (TopBarView) findViewById(R.id.main_topbar);
		topBar.setListener(new AddInfoTitleListener(this));
		// Any non-zero flag shows the right button, but initData sets up fields only for 0 and 1.
		if(flag == 0)
		{
			topBar.setRightButtonVisibility(View.GONE);
		}else{
			topBar.setRightButtonVisibility(View.VISIBLE);
		}
		
		topBar.setTitle("车辆资料");
		
	}

	private void initData() {
		// The entry may be absent; brand, addDate and description then stay null when flag 0
		// writes them into the fields.
		garage = (UserGarageEntity) getIntent().getSerializableExtra(
				"userGarageEntity");
		
		brandEdit = (EditText) findViewById(R.id.user_garage_brand);
		dateEdit = (EditText) findViewById(R.id.user_garage_purchase_date);
		descriptionEdit  = (EditText) findViewById(R.id.user_garage_description);
		submitButton = (Button) findViewById(R.id.user_garage_modify);
		container = (LinearLayout) findViewById(R.id.edit_container);
		// The picker is created in both modes, but only mode 1 attaches a listener that uses it.
		datePicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
		if (garage != null) {
			ebikId = garage.getEbikid();
			brand = garage.getEbike_brand();
			addDate = garage.getAdd_date();
			description = garage.getDescription();
			Log.d("MyGarage", "ebikid = " + ebikId);
			Log.d("MyGarage", "ebike_brand = " + brand);
			Log.d("MyGarage", "add_date = " + addDate);
			Log.d("MyGarage", "description = " + description);
		}
		Log.d("MyGarage", "flag:" + flag);
		if(flag == 0)
		{
			brandEdit.setText(brand);
			dateEdit.setText(addDate);
			descriptionEdit.setText(description);
			submitButton.setVisibility(View.VISIBLE);
			brandEdit.setEnabled(false);
			dateEdit.setEnabled(false);
			descriptionEdit.setEnabled(false);
			submitButton.setOnClickListener(new MyGarageDeleteClickListener(this));			
		}
		if (flag == 1) {
			// The input method manager is passed to the date listener so it has it when the date
			// field is tapped.
			final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			submitButton.setVisibility(View.GONE);
			dateEdit.setOnClickListener(new DatePickerClickListener(this, inputMethodManager));
		}

	}
 
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		// The event arrives for both key down and key up, so setResult runs twice with the same
		// value. It runs before super handles the key, so the result is already set when the
		// activity finishes.
		case KeyEvent.KEYCODE_BACK:
			// 回退
			setResult(3005);
			break;
		}
		return super.dispatchKeyEvent(event);
	}

	// 页面退出动画
	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish() so the exit animation from UiCache is applied to this closing
		// transition.
		overridePendingTransition(UiCache.peekInstance().getOutToRightAnim(), UiCache.peekInstance().getInFromLeftAnim());
	}

	
}
