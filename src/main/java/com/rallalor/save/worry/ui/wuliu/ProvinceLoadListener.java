/*
 * Receives a province list, either the cached one or one just fetched.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.entity.area.City.Province;

import java.util.List;

interface ProvinceLoadListener {
	void onProvincesLoaded(List<Province> provincelist);
}
