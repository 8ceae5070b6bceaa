/*
 * Maps the picked entry of the car-status action sheet onto the filter activity's label and
 * carStatus.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class FilterItemSheetListener extends ActionSheet.OnContentSheetSelected {

	final CarFilterConfigActivity activity;

	FilterItemSheetListener(CarFilterConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickContentSheet(View v, int which) {

		// which counts from 1, so which 1 shows statusChoices[0] and stores carStatus 0.
		activity.sheetTextA.setText(activity.statusChoices[which - 1]);
		activity.carStatus = which - 1;
	}
}
