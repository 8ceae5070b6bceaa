/*
 * Receives the province and the city chosen when CityPickerDialog's confirm view is tapped.
 */
package com.rallalor.save.worry.ui.views;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;

public interface OnCitySelectedListener {
	public void onCitySelected(Province p, City c);
}
