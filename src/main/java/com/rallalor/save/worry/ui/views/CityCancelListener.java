/*
 * Click listener for the cancel view that only dismisses its CityPickerDialog.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

class CityCancelListener implements View.OnClickListener {
	final CityPickerDialog dialog;
	CityCancelListener(CityPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
