/*
 * Receives the padded year-month-day text and the half-day label from DateTimePickerDialog.
 */
package com.rallalor.save.worry.ui.views;

public interface OnDateTimeSelectedListener {
	public void onDateTimeSelected(String dateText, String timeText);
}
