/*
 * On confirm, turns the two wheel indexes back into a date string and a half-day label, using the
 * same clock rules as DateTimePickerDialog. Both values go to the listener if one is set, and the
 * dialog is dismissed either way.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

import java.util.Calendar;

class DateConfirmListener2 implements View.OnClickListener {
	final DateTimePickerDialog dialog;
	DateConfirmListener2(DateTimePickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if (dialog.listener != null){
			Calendar c = Calendar.getInstance();
			String dateText = "";
			if (dialog.hourOfDay < 14){
				c.add(Calendar.DAY_OF_YEAR, dialog.selectedIndexes[0]);
				dateText = c.get(Calendar.YEAR) + "-" + dialog.padTwoDigits(c.get(Calendar.MONTH) + 1) + "-" + dialog.padTwoDigits(c.get(Calendar.DAY_OF_MONTH));
			}
			else{
				// From 14:00 the date wheel starts at tomorrow, so index 0 means one day ahead.
				c.add(Calendar.DAY_OF_YEAR, dialog.selectedIndexes[0] + 1);
				dateText = c.get(Calendar.YEAR) + "-" + dialog.padTwoDigits(c.get(Calendar.MONTH) + 1) + "-" + dialog.padTwoDigits(c.get(Calendar.DAY_OF_MONTH));
			}
			
			String amPm = "";
			// Between 11:00 and 14:00, today's wheel holds only the afternoon label at index 0, so
			// the index cannot pick the label here.
			if (c.get(Calendar.DAY_OF_MONTH) == dialog.dayOfMonth && dialog.hourOfDay >= 11 && dialog.hourOfDay < 14)
				amPm = "下午";
			else
				amPm = dialog.selectedIndexes[1] == 0 ? "上午" : "下午";
			dialog.listener.onDateTimeSelected(dateText, amPm);
		}
		
		dialog.dismiss();
	}
}
