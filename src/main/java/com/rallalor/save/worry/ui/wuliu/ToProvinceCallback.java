/*
 * Builds and shows the destination picker dialog once provinces are available, and stores it on
 * the helper for reuse.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.CityPickerDialog;

import java.util.List;

/**
 * 当[目的地]省份列表查询完成后，显示省份选择对话框
 */
class ToProvinceCallback implements ProvinceLoadListener {

    final CityPickerHelper helper;

    ToProvinceCallback(CityPickerHelper cityPickerHelper) {
        this.helper = cityPickerHelper;
    }

    @Override
    public void onProvincesLoaded(List<Province> provinces) {
        if (provinces != null) {
            this.helper.toDialog = new CityPickerDialog(helper.context);
            // false keeps only city types 2 and 3, so provinces that have only origin cities do
            // not appear.
            this.helper.toDialog.setProvinces(this.helper.filterCities(provinces, false));

            this.helper.toDialog.setOnCitySelectedListener(new ToCitySelectListener(this));
            this.helper.toDialog.show();
        }
    }
}
