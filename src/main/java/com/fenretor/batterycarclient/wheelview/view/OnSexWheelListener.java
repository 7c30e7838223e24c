package com.fenretor.batterycarclient.wheelview.view;

/**
 * Told the sex chosen in a SexWheelPicker.
 */
public interface OnSexWheelListener {
	/**
	 * Called on confirm with the chosen text, "男" or "女".
	 */
	void onSexSelected(String selectedText);
}
