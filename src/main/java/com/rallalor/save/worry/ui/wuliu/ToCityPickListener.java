/*
 * Records the city picked as destination in the entrance screen's toCity and then calls
 * showCities; the province argument is ignored. FromCityPickListener does the same for the origin.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.OnCitySelectedListener;

class ToCityPickListener implements OnCitySelectedListener
{
	final ActivityLogisticsEntrance activity;
	
	ToCityPickListener(ActivityLogisticsEntrance activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCitySelected(Province province, City city)
	{
		this.activity.toCity = city;
		this.activity.showCities();
	}
	
}
