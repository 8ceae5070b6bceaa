/*
 * Resolves the car brand looked up after the car chooser returns, and fills the brand, factory,
 * series and category fields of the BankingDialog it was built with. A hand-typed series, or a
 * brand flagged as input-only, sends the user on to the category input screen under request code
 * 456, whose result the dialog handles. Otherwise the category is taken from the chooser's
 * original result intent and the dialog summary is refreshed.
 */
package com.rallalor.save.worry.ui.banking;

import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.chooser.ActivityCategoryInput;

class CarBrandCallback extends CarCallBack {
    final BankingDialog dialog;
    final boolean isInputSeries;
    final String inputSeriesName;
    final String factoryId;
    final String seriesId;
    final Intent intent;

    CarBrandCallback(BankingDialog dialog, boolean isInputSeries, String inputSeriesName, String factoryId, String seriesId, Intent intent) {
        this.dialog = dialog;
        this.isInputSeries = isInputSeries;
        this.inputSeriesName = inputSeriesName;
        this.factoryId = factoryId;
        this.seriesId = seriesId;
        this.intent = intent;
    }

    @Override
    public void onSuccess(Object t) {
        // The lookup returns an untyped object, which is cast to a brand before handling.
        handleBrand((CarBrand) t);
    }

    public void handleBrand(CarBrand data) {
        super.onSuccess(data);
        // The brand is stored even when null, replacing any earlier choice before the null check.
        dialog.carBrand = data;
        if (data == null) {
            ToastUtil.showToast(R.string.select_car_hint);
            return;
        }
        if (isInputSeries) {
            // A typed series has only a name and no factory lookup, so carFactory keeps its
            // previous value.
            dialog.carSeries = new CarSeries();
            dialog.carSeries.setSeriesName(inputSeriesName);
            dialog.activity.startActivityForResult(new Intent(dialog.activity, ActivityCategoryInput.class), 456);
        } else {
            dialog.carFactory = CarDao.ForFactory(
                    data.getFactories(), factoryId);
            // Without a matching factory the series is cleared, and the user is told to choose
            // again.
            if (dialog.carFactory != null)
                dialog.carSeries = CarDao.ForSerie(
                        dialog.carFactory.getSeries(), seriesId);
            else
                dialog.carSeries = null;
            if (dialog.carSeries == null) {
                ToastUtil.showToast(R.string.select_car_hint);
                return;
            }
            if (dialog.carBrand.isInput())
                dialog.activity.startActivityForResult(new Intent(dialog.activity, ActivityCategoryInput.class), 456);
            else {
                dialog.carCategory = (CarCategory) AppContext
                        .getInstance()
                        .getStackValue(
                                intent.getStringExtra("choose_cotegory"));
                if (dialog.carCategory != null)
                    dialog.refreshCarSummary();
                else
                    ToastUtil.showToast(R.string.select_car_hint);
            }
        }
    }
}
