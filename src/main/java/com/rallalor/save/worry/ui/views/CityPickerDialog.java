/*
 * Bottom-anchored dialog with two wheels: provinces on the first, and the chosen province's cities
 * on the second. setProvinces loads the data and fills both wheels. Wheel movements arrive through
 * onWheelChanged, which records each index in selectedIndexes and refills the city wheel when the
 * province changes. The confirm and cancel listeners read selectedIndexes and provinces straight
 * from this class, report the pair and dismiss.
 */
package com.rallalor.save.worry.ui.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.Area;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog implements WheelChangeListener {
	private View confirmView;
	WheelsView wheels;
	OnCitySelectedListener listener;
	/**
	 * One index per wheel, written by onWheelChanged: slot 0 is the province and slot 1 the city,
	 * while slot 2 is never written here.
	 */
	int[] selectedIndexes = new int[3];
	/**
	 * Null until setProvinces runs, yet onWheelChanged and the confirm listener both index into
	 * it.
	 */
	List<Province> provinces;

	public CityPickerDialog(Context context) {
		super(context, R.style.pickerview_custom_dialog_theme);
		initView(context);
	}
	@SuppressLint("InflateParams")
	public void initView(Context context){
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout linearLayout = (LinearLayout)inflater.inflate(R.layout.simple_picker, null);
		View cancelView = linearLayout.findViewById(R.id.layout_cancel);
		confirmView = linearLayout.findViewById(R.id.layout_confirm);
		cancelView.setOnClickListener(new CityCancelListener(this));
		confirmView.setOnClickListener(new CityConfirmListener(this));
		
		wheels = (WheelsView)linearLayout.findViewById(R.id.wheels);
		wheels.setInterface(this);
		
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;
		params.y = -1000;
		params.gravity = Gravity.BOTTOM;
		onWindowAttributesChanged(params);
		setCanceledOnTouchOutside(true);
		setContentView(linearLayout);
	}

	public void setProvinces(List<Province> provinces) {
		this.provinces = provinces;
		wheels.setWheels(2);
		wheels.setDataToWheel(0, toNames(this.provinces));
		
		// Selects the first province so the city wheel shows its cities at once; an empty province
		// list makes provinces.get(0) throw.
		onWheelChanged(0, 0);
	}

	public void setOnCitySelectedListener(OnCitySelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public void onWheelChanged(int wheelId, int index) {
		selectedIndexes[wheelId] = index;
		Province p = provinces.get(selectedIndexes[0]);
		List<City> cs = p.getCitys();
		// only a province change refills the city wheel
		if (wheelId == 0)
			wheels.setDataToWheel(1, toNames(cs));
	}

	/**
	 * Maps each area to its name in list order, so two provinces give two names; a null list
	 * yields an empty list.
	 */
	private <T extends Area> List<String> toNames(List<T> list) {
		List<String> names = new ArrayList<String>();
		if (list != null){
			for (T t : list)
				names.add(t.getName());
		}
		
		return names;
	}
}
