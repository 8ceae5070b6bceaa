/*
 * Blocks taps on the factory headers of the series list.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;
import android.widget.ExpandableListView;

class SeriesGroupClickListener implements
		ExpandableListView.OnGroupClickListener {

	final CarSeriesActivity activity;

	SeriesGroupClickListener(CarSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true consumes the tap, so the list does not collapse the groups that
		// SeriesLoadCallback expanded.
		return true;
	}

}
