/*
 * Builds and shows the origin picker dialog once provinces are available, and stores the dialog on
 * the helper so later shows reuse it.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.CityPickerDialog;

import java.util.List;

/**
 * 当[始发地]省份列表查询完成后，显示省份选择对话框
 */
class FromProvinceCallback implements ProvinceLoadListener {

	final CityPickerHelper helper;
	
    FromProvinceCallback(CityPickerHelper cityPickerHelper) {
		helper = cityPickerHelper;
    }

    @Override
    public void onProvincesLoaded(List<Province> provinces) {
        if (provinces != null) {
        	
            helper.fromDialog = new CityPickerDialog(helper.context);
			
            // true keeps only city types 1 and 3 in the dialog.
            helper.fromDialog.setProvinces(helper.filterCities(provinces, true));
			
            helper.fromDialog.setOnCitySelectedListener(new FromCitySelectListener(this));
			
			helper.fromDialog.show();
        }
    }
}
