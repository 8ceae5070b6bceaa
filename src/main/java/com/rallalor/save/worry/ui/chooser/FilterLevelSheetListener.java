/*
 * Maps the picked entry of the search-level action sheet onto the filter's label and searchStatus.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

import com.solsarix.base.view.ActionSheet;

class FilterLevelSheetListener extends ActionSheet.OnContentSheetSelected {

	final CarFilterConfigActivity activity;

	FilterLevelSheetListener(CarFilterConfigActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClickContentSheet(View v, int which) {

		activity.sheetTextB.setText(activity.searchChoices[which - 1]);

		// which 1 to 3 stores 0 to 2. Any higher entry stores 4; for example, which 4 stores 4,
		// not 3.
		if (which > 3)
			activity.searchStatus = 4;
		else
			activity.searchStatus = (which - 1);
	}
}
