/*
 * Records the city picked as origin in the entrance screen's fromCity and then calls showCities;
 * the province argument is ignored. ToCityPickListener does the same for the destination.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.OnCitySelectedListener;

class FromCityPickListener implements OnCitySelectedListener
{
	final ActivityLogisticsEntrance activity;
	
	FromCityPickListener(ActivityLogisticsEntrance activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCitySelected(Province province, City city)
	{
		this.activity.fromCity = city;
		this.activity.showCities();
	}
	
}
