/*
 * Applies a loaded brand to the filter screen, either from a brand request or through a direct
 * showBrand call. A new brand resets series and category to "all", opens the series picker, and
 * hides the category row for input brands. A null brand only shows an error toast and leaves the
 * selections unchanged.
 */
package com.rallalor.save.worry.ui.chooser;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCallBack;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;

class FilterBrandCallBack extends CarCallBack<CarBrand> {
	final CarFilterConfigActivity filterActivity;
	FilterBrandCallBack(CarFilterConfigActivity filterActivity) {
		this.filterActivity = filterActivity;
	}
	@Override public void onSuccess(CarBrand resp) {
		showBrand(resp);
	}
	
	public void showBrand(CarBrand resp) {
		if (resp != null) {
			filterActivity.selectedBrand = resp;
			filterActivity.brandText.setText(filterActivity.selectedBrand.getBardName());
			filterActivity.selectedSeries = null;
			filterActivity.seriesText.setText(R.string.txt_all);
			filterActivity.selectedCategory = null;
			filterActivity.categoryText.setText(R.string.txt_all);
			filterActivity.openSeriesPicker();
			ViewHelper.setVisible(filterActivity.categoryRow, !filterActivity.selectedBrand.isInput());
		} else {
			ToastUtil.showToast(R.string.error_get_brand);
		}
	}
}
