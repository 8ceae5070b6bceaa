/*
 * Turns a three-level area picker selection into a city on the order submission screen, storing it
 * in the activity's city field and showing the province and city names in the address view.
 */
package com.rallalor.save.worry.ui.order;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.BigArea;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.AreaSelectListener;

import java.util.ArrayList;

class AreaPickListener implements AreaSelectListener {
	final OrderSubmitActivity activity;

	AreaPickListener(OrderSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAreaSelected(int[] selectPosition) {
		ArrayList list = AreaDao.ForBigAreas();
		if (list == null || list.size() < 1) return;
		// selectPosition holds the big-area, province and city indices in that order, so {0, 2, 1}
		// takes the first big area's third province and that province's second city.
		Province province = (Province) ((BigArea) list.get(selectPosition[0])).getProvince().get(selectPosition[1]);
		activity.city = (City) province.getCitys().get(selectPosition[2]);
		activity.addressView.setText(province.getProvinceName() + " " + activity.city.getCityName());
	}
}
