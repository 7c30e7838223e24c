package com.fenretor.batterycarclient.wheelview.view;

/**
 * Told the age chosen in an AgeWheelPicker.
 */
public interface OnAgeWheelListener {
	/**
	 * Called on confirm with the chosen age as text, e.g. "25".
	 */
	void onAgeSelected(String selectedText);
}
