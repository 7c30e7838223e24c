/*
 * Opens the bottom date picker over the add-vehicle screen, starting at the current time, and
 * attaches a DatePickedListener that writes the chosen date into the date field.
 */
package com.fenretor.yygo.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import java.util.Date;

final class DatePickerClickListener implements OnClickListener {
    private final InputMethodManager inputMethodManager;
    /**
     * Package-visible so DatePickedListener can reach the date field through this listener.
     */
    MyGarageAddInfo addInfo;

    DatePickerClickListener(final MyGarageAddInfo info, final InputMethodManager inputMethodManager) {
        this.addInfo = info;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public void onClick(final View v) {
        // The keyboard is hidden for both text fields first so it does not overlap the picker
        // shown at the bottom.
        inputMethodManager.hideSoftInputFromWindow(addInfo.brandEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(addInfo.descriptionEdit.getWindowToken(), 0);
        addInfo.datePicker.showAtLocation(addInfo.container, Gravity.BOTTOM, 0, 0, new Date());
        addInfo.datePicker.setOnDateSelectListener(new DatePickedListener(this));
    }


}
