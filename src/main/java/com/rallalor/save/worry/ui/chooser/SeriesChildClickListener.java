/*
 * Handles a tap on a series row. In input mode or series-only mode it returns the factory name and
 * series id to the caller and closes. Otherwise it opens CategoryActivity for that series and
 * remembers the choice on the activity.
 */
package com.rallalor.save.worry.ui.chooser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;

class SeriesChildClickListener implements
		ExpandableListView.OnChildClickListener {

	final CarSeriesActivity activity;

	SeriesChildClickListener(CarSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		CarFactory carFactory = null;
		CarSeries carSeries = null;
		// In input mode the rows come from allFactories, which is grouped by first letter. So the
		// factory is always the first loaded one, and the series is looked up by group and child
		// position.
		if (activity.inputMode) {
			carFactory = activity.factories.get(0);
			carSeries = activity.allFactories.get(groupPosition).getSeries()
					.get(childPosition);
		} else {
			carFactory = activity.factories.get(groupPosition);
			carSeries = carFactory.getSeries().get(childPosition);
		}

		// Input mode and series-only mode end here and return RESULT_OK with "choose_factory" and
		// "choose_series".
		if (activity.inputMode || activity.onlySeries) {

			Intent intent = new Intent();
			intent.putExtra("choose_factory", carFactory.getFactoryName());
			intent.putExtra("choose_series", carSeries.getSeriesID());

			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		} else {
			// Other taps move on to the category step. The result comes back to CarSeriesActivity
			// under request code 803.
			Intent intent = new Intent(activity.mContext,
					CategoryActivity.class);
			intent.putExtra("seriesId", carSeries.getSeriesID());
			intent.putExtra("factoryName", carFactory.getFactoryName());
			intent.putExtra("brandId", activity.brandId);

			activity.startActivityForResult(intent, 803);

			// The choice is stored after the screen starts, so that the result handler for 803 can
			// use it.
			activity.chosenFactory = carFactory.getFactoryName();
			activity.chosenSeries = carSeries.getSeriesID();
		}

		return true;
	}
}
