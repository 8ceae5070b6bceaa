/*
 * Sends a city picked in the destination dialog on to the helper's toListener.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.OnCitySelectedListener;

class ToCitySelectListener implements OnCitySelectedListener {

	final ToProvinceCallback parent;

	ToCitySelectListener(ToProvinceCallback toProvinceCallback) {
		this.parent = toProvinceCallback;
	}

	@Override
	public void onCitySelected(Province province, City city) {
		// toListener is read when a city is picked, so it can be set after the dialog exists. With
		// no listener set, the selection is dropped.
		if (this.parent.helper.toListener != null)
			this.parent.helper.toListener.onCitySelected(province, city);
	}
}
