/*
 * Hands the loaded brand list to the picker, which then marks the user's current main brands.
 */
package com.rallalor.save.worry.ui.member.info;

import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;

import java.util.List;

class BrandsLoadCallback extends CarCallBack<CarBrand>{
	
	final CarBrandPicker picker;

	BrandsLoadCallback(CarBrandPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onSuccess(List<CarBrand> items){
		// This must be set before applyMainBrands, which loops over this list.
		picker.brands = items;
		picker.applyMainBrands();
	}
}
