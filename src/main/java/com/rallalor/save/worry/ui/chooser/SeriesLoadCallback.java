/*
 * Stores the loaded factories on the series screen, builds letter groups in input mode, and then
 * attaches and expands the list.
 */
package com.rallalor.save.worry.ui.chooser;

import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SeriesLoadCallback extends CarCallBack<CarFactory> {

	final CarSeriesActivity activity;

	SeriesLoadCallback(CarSeriesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<CarFactory> data) {

		// A null result leaves the screen unchanged and binds no adapter.
		if (data != null) {

			// factories is always replaced. allFactories is rebuilt only in input mode.
			activity.factories = data;
			if (activity.inputMode) {
				activity.allFactories = new ArrayList<CarFactory>();
				if (data.size() > 0) {
					// Only the series of the first factory are grouped. Any other factories are
					// left out of the input-mode list.
					List<CarSeries> series = data.get(0).getSeries();
					for (CarSeries carSeries : series) {
						String py = carSeries.getPy();
						// The group key is the first character of the trimmed pinyin, in upper
						// case, so "  bmw" gives "B". An empty pinyin gives "#".
						String pys = StringUtils2.isEmpty(py) ? "#" : (py.trim()
								.charAt(0) + "").toUpperCase(Locale.ENGLISH);

						boolean find = false;
						// Letter groups are found by a linear search on the factory name. The
						// groups keep the order in which their first series appeared.
						for (CarFactory carFactory : activity.allFactories) {
							String rpy = carFactory.getFactoryName();
							if (pys.equals(rpy)) {
								find = true;
								carFactory.addSeries(carSeries);
								break;
							}
						}

						// The first series with a new key creates a group that holds it.
						if (!find) {
							CarFactory carFactory = new CarFactory();
							carFactory.setFactoryName(pys);
							carFactory.addSeries(carSeries);
							activity.allFactories.add(carFactory);
						}
					}
				}
			}

			// The adapter is bound before expanding, because expandGroup needs the group count.
			// Every group is then opened.
			activity.seriesList.setAdapter(activity.adapter);
			for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
				activity.seriesList.expandGroup(i);
			}
		}
	}

}
