package com.fenretor.batterycarclient.wheelview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom popup with year, month and day wheels; the day wheel only offers the days of the chosen
 * month. showAtLocation with a Date opens it on that day. 确定 tells the DateSelectListener the
 * chosen day and closes it; 取消 only closes it.
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener,
		NumberPicker.OnValueChangeListener {
	/**
	 * Which wheels the popup shows.
	 */
	public enum Type {
		/**
		 * Year, month and day.
		 */
		YEAR_MONTH_DAY
	}

	private static final int START_YEAR = 1990;
	private static final int END_YEAR = 2100;

	private final NumberPicker yearWheel;
	private final NumberPicker monthWheel;
	private final NumberPicker dayWheel;
	private final TextView confirmButton;
	private final TextView cancelButton;
	private DateSelectListener listener;

	public TimePopupWindow(Context context, Type type) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = createButton(context, "取消", density);
		confirmButton = createButton(context, "确定", density);
		bar.addView(cancelButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
		bar.addView(confirmButton, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		root.addView(bar, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * density)));

		LinearLayout wheels = new LinearLayout(context);
		wheels.setOrientation(LinearLayout.HORIZONTAL);
		wheels.setGravity(Gravity.CENTER);
		yearWheel = addWheel(context, wheels, START_YEAR, END_YEAR, "年");
		monthWheel = addWheel(context, wheels, 1, 12, "月");
		dayWheel = addWheel(context, wheels, 1, 31, "日");
		yearWheel.setOnValueChangedListener(this);
		monthWheel.setOnValueChangedListener(this);
		root.addView(wheels, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Sets the wheels to the date (today when null) and shows the popup. Years outside
	 * 1990-2100 are moved to the nearest end.
	 */
	public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
		Calendar calendar = Calendar.getInstance();
		if (date != null) {
			calendar.setTime(date);
		}
		yearWheel.setValue(calendar.get(Calendar.YEAR));
		monthWheel.setValue(calendar.get(Calendar.MONTH) + 1);
		updateDayRange();
		dayWheel.setValue(calendar.get(Calendar.DAY_OF_MONTH));
		showAtLocation(parent, gravity, x, y);
	}

	public void setOnDateSelectListener(DateSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * A new year or month changes the number of days; a day past the new end moves to the last
	 * day.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		updateDayRange();
	}

	@Override
	public void onClick(View v) {
		if (v == confirmButton && listener != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
			listener.onDateSelect(calendar.getTime());
		}
		dismiss();
	}

	private void updateDayRange() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
		dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	private static NumberPicker addWheel(Context context, LinearLayout parent, int min, int max,
			String unit) {
		NumberPicker wheel = new NumberPicker(context);
		wheel.setMinValue(min);
		wheel.setMaxValue(max);
		wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		parent.addView(wheel);
		TextView label = new TextView(context);
		label.setText(unit);
		label.setTextColor(Color.BLACK);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		parent.addView(label);
		return wheel;
	}

	private TextView createButton(Context context, String text, float density) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(0xFF037BFF);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setGravity(Gravity.CENTER);
		int padding = Math.round(16 * density);
		button.setPadding(padding, 0, padding, 0);
		button.setOnClickListener(this);
		return button;
	}
}
