/*
 * On a successful brand load, stores the list on the activity, then loads recent brands so they
 * are in place before refreshBrandList rebuilds the list.
 */
package com.rallalor.save.worry.ui.chooser;

import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;

import java.util.List;

class BrandCallBack extends CarCallBack<CarBrand> {
	final CarBrandActivity brandActivity;
	BrandCallBack(CarBrandActivity brandActivity) {
		this.brandActivity = brandActivity;
	}
	@Override public void onSuccess(List<CarBrand> resp) {
		brandActivity.allBrands = resp;
		brandActivity.loadRecentBrands();
		brandActivity.refreshBrandList();
	}
}
