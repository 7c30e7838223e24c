/*
 * Puts one number wheel into the shared WheelPopup frame and, on confirm, turns its value into
 * text for the listener; the constants set the range and the starting value.
 */
package com.fenretor.batterycarclient.wheelview.view;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * Bottom popup with one wheel to choose an age from 1 to 100, starting at 25. 确定 tells the
 * listener the chosen age as text and closes it; 取消 only closes it. Show it with
 * showAtLocation(parent, Gravity.BOTTOM, 0, 0).
 */
public class AgeWheelPicker extends WheelPopup {
	private static final int MIN_AGE = 1;
	private static final int MAX_AGE = 100;
	private static final int DEFAULT_AGE = 25;

	private final NumberPicker wheel;
	private OnAgeWheelListener listener;

	public AgeWheelPicker(Context context) {
		super(context);
		wheel = addWheel(MIN_AGE, MAX_AGE, null);
		wheel.setValue(DEFAULT_AGE);
		// Without wrapping, the wheel stops at 1 and at 100 instead of running on from one end to
		// the other.
		wheel.setWrapSelectorWheel(false);
	}

	public void setOnAgeSelectedListener(OnAgeWheelListener listener) {
		this.listener = listener;
	}

	@Override
	void onConfirm() {
		if (listener != null) {
			listener.onAgeSelected(String.valueOf(wheel.getValue()));
		}
	}
}
