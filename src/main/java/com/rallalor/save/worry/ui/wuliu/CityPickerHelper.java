/*
 * Loads the list of provinces with open cities once and keeps it in provinces. It then builds an
 * origin picker dialog and a destination picker dialog, each on its first show, and reuses them
 * after that. A show call goes through whenProvincesReady. If nothing is cached yet, the list is
 * fetched through LogisticsApi, and ProvinceFetchCallback stores it before FromProvinceCallback or
 * ToProvinceCallback builds the dialog. A city chosen in either dialog reaches fromListener or
 * toListener.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.content.Context;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.CityPickerDialog;
import com.rallalor.save.worry.ui.views.OnCitySelectedListener;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

public class CityPickerHelper {
	
	Context context;
	private LoadingController dialog;
	
	public CityPickerHelper(Context context, LoadingController dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	CityPickerDialog fromDialog;
	CityPickerDialog toDialog;

	OnCitySelectedListener fromListener;
	OnCitySelectedListener toListener;
	
	/**
	 * Cached province list shared by both pickers. Null means not loaded yet, and
	 * ProvinceFetchCallback fills it with whatever the response held.
	 */
	List<Province> provinces = null;

	public void setProvinces(List<Province> provinces) {
		this.provinces = provinces;
	}
	/**
	 * 获取省份列表信息
	 */
	public void fetchProvinces(final ProvinceLoadListener listener) {
		// This always sends a new request, even when provinces is already set.
		// ProvinceFetchCallback stores the result into provinces before it notifies listener.
		LogisticsApi.fetchOpenCities(new ProvinceFetchCallback(this, dialog, listener));
	}
	
	public void whenProvincesReady(final ProvinceLoadListener listener) {
		// A request is sent only while nothing is cached. Otherwise the listener gets the cached
		// list at once, with no network call.
		if(provinces == null) {
			fetchProvinces(new ProvinceCallbackForward(this, listener));
		} else {
			if(listener != null) {
				listener.onProvincesLoaded(provinces);
			}
		}
	}

	public void setFromListener(OnCitySelectedListener fromListener) {
		this.fromListener = fromListener;
	}

	public void showFromPicker() {
		// The dialog is built once and reused. If the load gives a null list, no dialog is built,
		// fromDialog stays null, and the next call tries again.
		if(fromDialog == null) {
			whenProvincesReady(new FromProvinceCallback(this));
		} else {
			fromDialog.show();
		}
	}	
	public void setToListener(OnCitySelectedListener toListener) {
		this.toListener = toListener;
	}
	
	public void showToPicker() {
		if(toDialog == null) {
			whenProvincesReady(new ToProvinceCallback(this));
		} else {
			toDialog.show();
		}
	}
	
	/**
	 * 过滤出指定类型的城市
	 */
	protected List<Province> filterCities(List<Province> provinces, boolean isFrom) {
		List<Province> provincelist = new ArrayList<>();
		for(Province p : provinces) {
			List<City> cities = p.getCitys();
			List<City> citylist = new ArrayList<>();
			for(City city : cities) {
				// Types 1 and 3 go to the origin picker, and types 2 and 3 to the destination
				// picker. For a province with cities of types 1, 2 and 3, the origin list keeps
				// the type 1 and type 3 cities, and the destination list keeps the type 2 and type
				// 3 cities.
				if(isFrom && (city.getType() == 1 || city.getType() == 3)) {
					citylist.add(city);
				} else if(!isFrom && (city.getType() == 2 || city.getType() == 3)) {
					citylist.add(city);
				}
			}
			// Provinces left with no matching city are dropped from the picker. New lists are
			// built here, so the cached provinces and their city lists are not changed.
			if(citylist.size() != 0) {
				Province pr = new City(null).new Province(null, p.getName(), p.getPathId(), citylist);
				provincelist.add(pr);
			}
		}
		return provincelist;
	}
}
