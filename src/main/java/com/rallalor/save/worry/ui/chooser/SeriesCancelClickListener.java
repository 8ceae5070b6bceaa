/*
 * Closes the series screen on cancel, returning -4 in series-only mode and -2 otherwise.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

class SeriesCancelClickListener implements View.OnClickListener {

	final CarSeriesActivity activity;

	SeriesCancelClickListener(CarSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(activity.onlySeries ? -4 : -2);
		activity.finish();
	}
}
