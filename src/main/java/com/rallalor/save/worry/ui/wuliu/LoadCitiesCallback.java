/*
 * Handles the province and city list for the logistics entrance screen. The list is always handed
 * to the city picker. With at least two provinces, the origin defaults to the first city of the
 * first province and the destination to the first city of the second. A failed request finishes
 * the screen.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class LoadCitiesCallback extends RequestCallback
{
	final ActivityLogisticsEntrance activity;
	
	LoadCitiesCallback(ActivityLogisticsEntrance activity, LoadingController loadingController)
	{
		super(loadingController);
		this.activity = activity;
	}

	@Override
	public void onCommit(ResponseData response)
	{
		List<Province> provinces = response.getList(Province.class);
		if(provinces.size() > 1)
		{
			activity.fromCity = (City) provinces.get(0).getCitys().get(0);
			activity.toCity = (City) provinces.get(1).getCitys().get(0);
			activity.showCities();
		}
		activity.cityPicker.setProvinces(provinces);
	}

	@Override
	public void onFailure()
	{
		super.onFailure();
		activity.finish();
	}
	
}
