package com.fenretor.batterycarclient.wheelview.view;

import java.util.Date;

/**
 * Told the date chosen in a TimePopupWindow.
 */
public interface DateSelectListener {
	/**
	 * Called on confirm with the chosen day at midnight, local time.
	 */
	void onDateSelect(Date date);
}
