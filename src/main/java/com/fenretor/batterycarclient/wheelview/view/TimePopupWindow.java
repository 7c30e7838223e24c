/*
 * Builds three wheels in the WheelPopup frame and keeps the day wheel's upper bound in step with
 * the chosen year and month. User scrolls reach updateDayRange through onValueChange, and
 * showAtLocation calls it directly. onConfirm turns the three values into a Date.
 */
package com.fenretor.batterycarclient.wheelview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Bottom popup with year, month and day wheels; the day wheel only offers the days of the chosen
 * month. showAtLocation with a Date opens it on that day. 确定 tells the DateSelectListener the
 * chosen day and closes it; 取消 only closes it.
 */
public class TimePopupWindow extends WheelPopup implements NumberPicker.OnValueChangeListener {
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
	private DateSelectListener listener;

	public TimePopupWindow(Context context, Type type) {
		super(context);
		yearWheel = addWheel(START_YEAR, END_YEAR, "年");
		monthWheel = addWheel(1, 12, "月");
		dayWheel = addWheel(1, 31, "日");
		// Only the year and the month change the length of the month, so the day wheel needs no
		// listener.
		yearWheel.setOnValueChangedListener(this);
		monthWheel.setOnValueChangedListener(this);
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
		// NumberPicker.setValue does not call the change listener, so the range is updated here by
		// hand. It runs before the day is set, so that day 31 of March is not lost against a
		// 28-day range left over from February.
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
	void onConfirm() {
		if (listener != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.clear();
			// clear() zeroes the time fields, which gives midnight, and Calendar months are
			// 0-based: wheels 2024, 3, 15 become set(2024, 2, 15).
			calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue());
			listener.onDateSelect(calendar.getTime());
		}
	}

	private void updateDayRange() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
		// The maximum is read from the 1st of the chosen month, for example 29 for 2024/2 and 28
		// for 2023/2.
		dayWheel.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}
}
