/*
 * Shows a two-entry wheel in the WheelPopup frame, and on confirm turns the chosen index back into
 * the matching entry of SEXES.
 */
package com.fenretor.batterycarclient.wheelview.view;

import android.content.Context;
import android.widget.NumberPicker;

/**
 * Bottom popup with one wheel to choose the sex, 男 or 女. 确定 tells the listener the chosen text
 * and closes it; 取消 only closes it. Show it with showAtLocation(parent, Gravity.BOTTOM, 0, 0).
 */
public class SexWheelPicker extends WheelPopup {
	private static final String[] SEXES = { "男", "女" };

	private final NumberPicker wheel;
	private OnSexWheelListener listener;

	public SexWheelPicker(Context context) {
		super(context);
		// The wheel's values are 0 and 1, the indexes into SEXES, and setDisplayedValues shows the
		// text in their place; for example, value 1 shows and returns "女".
		wheel = addWheel(0, SEXES.length - 1, null);
		wheel.setDisplayedValues(SEXES);
		wheel.setWrapSelectorWheel(false);
	}

	public void setOnSexSelectedListener(OnSexWheelListener listener) {
		this.listener = listener;
	}

	@Override
	void onConfirm() {
		if (listener != null) {
			listener.onSexSelected(SEXES[wheel.getValue()]);
		}
	}
}
