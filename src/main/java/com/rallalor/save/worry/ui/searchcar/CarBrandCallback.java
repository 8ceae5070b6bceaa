/*
 * Applies a brand from a car data lookup to the activity's selection, resolving the factory,
 * series and, when needed, the category, then asks the activity to refresh its car info. Each
 * failure shows the same brand error toast and keeps whatever was set before it.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.ToastUtil;

class CarBrandCallback extends CarCallBack {
    final EntrustSearchcarActivity activity;
    final boolean isCarTypeKnown;
    final Intent intent;
    final String brandName;
    final String factoryName;
    final String seriesName;

    CarBrandCallback( EntrustSearchcarActivity activity, boolean isCarTypeKnown, String brandName, String factoryName,
    String seriesName, Intent intent) {
        this.activity = activity;
        this.isCarTypeKnown = isCarTypeKnown;
        this.brandName = brandName;
        this.factoryName = factoryName;
        this.seriesName = seriesName;
        this.intent = intent;
    }

    @Override
    public void onSuccess(Object data) {
        onBrandSelected((CarBrand) data);
    }

    /**
     * Colors are reset before any check, so even a null brand clears the earlier color choice.
     */
    public void onBrandSelected(CarBrand carBrand) {
        activity.carBrand = carBrand;
        activity.innerColor = null;
        activity.outColor = null;
        activity.colorText.setText("");

        if (carBrand == null) {
            ToastUtil.showToast(R.string.error_car_brand);
            return;
        }

        // With a known car type only the first factory is used and a new series is named after
        // brandName rather than looked up; the brand needs at least one factory.
        if (isCarTypeKnown) {
            activity.carFactory = (CarFactory) carBrand.getFactories().get(0);
            activity.carSeries = new CarSeries();
            activity.carSeries.setSeriesName(brandName);
            activity.refreshCarInfo();
            return;
        }

        // Otherwise factory and series are looked up by the names passed in; carFactory is used
        // directly, so that lookup must find a match.
        activity.carFactory = CarDao.ForFactory(carBrand.getFactories(),
                factoryName);
        activity.carSeries = CarDao.ForSerie(activity.carFactory.getSeries(),
                seriesName);

        if (activity.carSeries == null) {
            ToastUtil.showToast(R.string.error_car_brand);
            return;
        }

        // Brands flagged as input skip the category step.
        if (activity.carBrand.isInput()) {
            activity.refreshCarInfo();
            return;
        }

        // The category is read from the app context's stack, keyed by the choose_cotegory extra of
        // the stored intent.
        activity.carCategory = (CarCategory) activity.appContext.getStackValue(intent.getStringExtra("choose_cotegory"));

        if (activity.carCategory == null) {
            ToastUtil.showToast(R.string.error_car_brand);
            return;
        }
        activity.refreshCarInfo();
    }
}
