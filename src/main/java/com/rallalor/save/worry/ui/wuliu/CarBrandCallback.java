/*
 * Receives the car brand looked up for the logistics entrance screen and resolves the factory,
 * series and category a quote needs. In input-only mode it takes the brand's first factory, builds
 * a series from the typed name and opens ActivityCategoryInput for a result with request code 456.
 * Otherwise it matches the factory and the series by name. Brands flagged as input also go to
 * ActivityCategoryInput; other brands read the category from the app stack and call refreshQuote.
 * A null brand, an unmatched series or a missing category ends in the generic error toast.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.chooser.ActivityCategoryInput;

class CarBrandCallback extends CarCallBack {
	final String typedSeries;
	final String factoryName;
	final String seriesName;
	final boolean inputOnly;
	final ActivityLogisticsEntrance activity;
	final Intent intent;

	CarBrandCallback(ActivityLogisticsEntrance activity, boolean inputOnly, String typedSeries, String factoryName, String seriesName
			, Intent intent) {
		this.activity = activity;
		this.inputOnly = inputOnly;
		this.typedSeries = typedSeries;
		this.factoryName = factoryName;
		this.seriesName = seriesName;
		this.intent = intent;
	}

	@Override
	public void onSuccess(Object result) {
		onBrandReceived((CarBrand) result);
	}

	public void onBrandReceived(CarBrand carBrand) {
		// The brand is stored even when it is null, so a failed lookup clears the brand the
		// entrance screen held before.
		activity.carBrand = carBrand;

		if (carBrand != null) {
			if (inputOnly) {
				activity.carFactory = (CarFactory) carBrand.getFactories().get(0);
				activity.carSeries = new CarSeries();
				activity.carSeries.setSeriesName(typedSeries);
				activity.startActivityForResult(new Intent(activity.mContext,
						ActivityCategoryInput.class),
						456);
				return;
			}
			activity.carFactory = CarDao.ForFactory(carBrand.getFactories(),
					factoryName);
			activity.carSeries = CarDao.ForSerie(activity.carFactory.getSeries(),
					seriesName);
			if (activity.carSeries != null) {
				if (activity.carBrand.isInput()) {
					activity.startActivityForResult(
							new Intent(activity.mContext,
									ActivityCategoryInput.class),
							456);
					return;
				}
				// The category comes from the AppContext stack under the key held in the "choose_cotegory"
				// extra. When it is missing, the error is shown.
				activity.carCategory = (CarCategory) activity.appContext.getStackValue(intent
						.getStringExtra("choose_cotegory"));
				if (activity.carCategory != null) {
					activity.refreshQuote();
					return;
				}
			}
		}

		ToastUtil.showMessage(R.string.string_tips_wrong);
	}
}
