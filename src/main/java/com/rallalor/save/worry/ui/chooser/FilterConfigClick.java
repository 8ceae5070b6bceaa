/*
 * Click handler that clears the filter screen's selections by calling resetFilters on the
 * activity.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

class FilterConfigClick implements View.OnClickListener {
	final CarFilterConfigActivity filterActivity;
	FilterConfigClick(CarFilterConfigActivity filterActivity) {
		this.filterActivity = filterActivity;
	}
	@Override public void onClick(View v) {
		filterActivity.resetFilters();
	}
}
