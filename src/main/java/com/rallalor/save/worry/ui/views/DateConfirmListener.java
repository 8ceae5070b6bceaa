/*
 * Turns the date picker's wheel indexes back into a real year, month and day, reports them, then
 * closes the dialog.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

import java.util.Calendar;

class DateConfirmListener implements View.OnClickListener {

    final DatePickerDialog dialog;

    DateConfirmListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            int nowYear = Calendar.getInstance().get(Calendar.YEAR);

            // Lists start at today in the current year and month, so offsets are added back; e.g.
            // on 15 March with selected {0, 0, 3}, month = 2 and day = 14, reporting month 3 and
            // day 18.
            int year = nowYear + dialog.selected[0];
            int month = year == nowYear ? dialog.currentMonth : 0;
            int day = (year == nowYear && dialog.selected[1] + month == dialog.currentMonth) ? dialog.currentDay - 1
                    : 0;

            dialog.listener.onDateSelected(year, month + dialog.selected[1]
                    + 1, day + dialog.selected[2] + 1);
        }

        dialog.dismiss();
    }
}
