/*
 * Turns the date chosen in the wheel picker into display text in the add screen's date field.
 */
package com.fenretor.yygo.activity;

import com.fenretor.batterycarclient.wheelview.view.DateSelectListener;

import java.util.Calendar;
import java.util.Date;

final class DatePickedListener implements DateSelectListener {
    private DatePickerClickListener clickHandler;

    DatePickedListener(final DatePickerClickListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onDateSelect(final Date date) {
        // A null date leaves the field unchanged.
        if (date != null) {
            final Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            final String year = cal.get(Calendar.YEAR) + " 年 ";
            // Calendar months count from 0, so 1 is added: a MONTH value of 0 is shown as "1 月 ".
            final String month = cal.get(Calendar.MONTH) + 1 + " 月 ";
            final String day = cal.get(Calendar.DAY_OF_MONTH) + " 日 " + "入库" + " ";
            clickHandler.addInfo.dateEdit.setText(year + month + day);
        }
    }
}
