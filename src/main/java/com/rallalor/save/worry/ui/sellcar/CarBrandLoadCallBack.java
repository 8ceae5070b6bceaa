/*
 * Applies a loaded car brand to EntrustSellcarActivity. onSuccess hands the result to applyBrand,
 * which clears the colour choice and then fills the activity's factory, series and category from
 * the preset names given to the constructor and from the intent. The seriesOnly path takes the
 * brand's first factory and builds a series from presetSeriesName alone; the other path looks up
 * the factory and series by name and then a category. Every path that does not end in refreshPrice
 * falls through to the no-car toast.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.ToastUtil;

class CarBrandLoadCallBack extends CarCallBack {

    CarBrandLoadCallBack(EntrustSellcarActivity activity, boolean isGroup,
                         String seriesName, String factoryName, String item,
                         Intent intent) {
        this.activity = activity;
        this.seriesOnly = isGroup;
        this.presetSeriesName = seriesName;
        this.factoryName = factoryName;
        this.serieName = item;
        this.intent = intent;
    }

    final EntrustSellcarActivity activity;
    final Intent intent;
    final boolean seriesOnly;
    final String presetSeriesName;
    final String factoryName;
    final String serieName;

    @Override
    public void onSuccess(final Object obj) {
        applyBrand((CarBrand) obj);
    }

    /**
     * 设置品牌
     */
    public void applyBrand(final CarBrand obj) {
        // The brand is stored and the colours are reset before any check, so a null brand or a
        // failed lookup still leaves the new brand selected and the old colour choice cleared.
        activity.selectedBrand = obj;
        activity.innerColor = null;
        activity.outerColor = null;
        activity.colorText.setText("");
        if (obj != null) {

            if (seriesOnly) {
                // 只设置车系

                activity.selectedFactory = (CarFactory) obj.getFactories().get(0);
                activity.selectedSeries = new CarSeries();
                activity.selectedSeries.setSeriesName(presetSeriesName);
                activity.refreshPrice();
                return;
            } else {
                // 取出工厂
                activity.selectedFactory = CarDao.ForFactory(obj.getFactories(),
                        factoryName);
                // 取出车系
                activity.selectedSeries = CarDao.ForSerie(
                        activity.selectedFactory.getSeries(), serieName);

                if (activity.selectedSeries != null) {
                    // 是否为文本输入
                    if (activity.selectedBrand.isInput()) {
                        activity.refreshPrice();

                        activity.selectedCategory = null;
                        return;
                    } else {
                        // 取出车型
                        activity.selectedCategory = (CarCategory) activity.appContext.getStackValue(intent
                                .getStringExtra("choose_cotegory"));
                        if (activity.selectedCategory != null) {
                            activity.refreshPrice();
                            return;
                        }
                    }
                }
            }
        }
        ToastUtil.showToast(R.string.toast_no_car);
    }
}
