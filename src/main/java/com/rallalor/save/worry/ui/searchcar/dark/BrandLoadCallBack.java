/*
 * Applies a loaded car brand to the search activity and resolves which factory, series and
 * category the price view shows. It clears any earlier colour choice, since colours depend on the
 * brand. It shows a "no car category" toast when nothing usable is found.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.ToastUtil;

class BrandLoadCallBack extends CarCallBack {
    private final SearchCarPriceActivity owner;
    private final boolean singleFactory;
    private final String seriesName;
    private final String factoryName;
    private final String seriesKey;
    private final Intent requestIntent;

    BrandLoadCallBack(SearchCarPriceActivity searchActivity, boolean singleFactory, String seriesName, String factoryName, String seriesKey, Intent requestIntent) {
        this.owner = searchActivity;
        this.singleFactory = singleFactory;
        this.seriesName = seriesName;
        this.factoryName = factoryName;
        this.seriesKey = seriesKey;
        this.requestIntent = requestIntent;
    }

    @Override
    public void onSuccess(Object result) {
        applyBrand((CarBrand) result);
    }


    /**
     * Also called directly with an already loaded brand. super.onSuccess runs first, and then the
     * owner's brand fields are replaced in place.
     */
    public void applyBrand(CarBrand carBrand) {
        super.onSuccess(carBrand);
        owner.carBrand = carBrand;
        // Colours picked for a previous brand do not carry over, so both colours and their label
        // are cleared.
        owner.innerColor = null;
        owner.outsideColor = null;
        owner.colorText.setText("");

        boolean succeed = false;
        if (carBrand != null) {
            // With a single factory only the first factory is taken, and a new series holding just
            // the given name is built rather than looked up.
            if (singleFactory) {
                owner.carFactory = (CarFactory) carBrand.getFactories().get(0);
                owner.carSeries = new CarSeries();
                owner.carSeries.setSeriesName(seriesName);
                owner.refreshPriceView();
                succeed = true;
            } else {
                // Otherwise the factory is found by name and the series by key inside it; a null
                // series ends in the toast.
                owner.carFactory = CarDao.ForFactory(carBrand.getFactories(), factoryName);
                owner.carSeries = CarDao.ForSerie(owner.carFactory.getSeries(), seriesKey);
                if (owner.carSeries != null) {
                    // Input brands skip the category step. Others need a category stored in
                    // AppContext under the key passed as the "choose_cotegory" extra, and a null
                    // category ends in the toast.
                    if (owner.carBrand.isInput()) {
                        owner.refreshPriceView();
                        succeed = true;
                    } else {
                        owner.carCategory = (CarCategory) AppContext
                                .getInstance().getStackValue(requestIntent.getStringExtra("choose_cotegory"));
                        if (owner.carCategory != null) {
                            owner.refreshPriceView();
                            succeed = true;
                        }
                    }
                }
            }
        }
        // Reached for a null brand and for each lookup above that came back empty.
        if (!succeed) {
            ToastUtil.showToast(R.string.near_no_car_cate);
        }
    }
}
