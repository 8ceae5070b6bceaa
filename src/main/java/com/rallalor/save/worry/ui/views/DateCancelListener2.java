/*
 * Click listener for the cancel view that only dismisses its DateTimePickerDialog.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

class DateCancelListener2 implements View.OnClickListener {
	final DateTimePickerDialog dialog;
	DateCancelListener2(DateTimePickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
