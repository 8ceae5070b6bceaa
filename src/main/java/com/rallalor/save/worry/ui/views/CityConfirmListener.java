/*
 * On confirm, looks up the province and the city at the dialog's selected wheel indexes and passes
 * them to the listener if one is set. The dialog is dismissed whether or not a listener exists.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;

class CityConfirmListener implements View.OnClickListener {
	final CityPickerDialog dialog;

	CityConfirmListener(CityPickerDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		if (dialog.listener != null){
			Province p = dialog.provinces.get(dialog.selectedIndexes[0]);
			City c = (City) p.getCitys().get(dialog.selectedIndexes[1]);
			dialog.listener.onCitySelected(p, c);
		}
		
		dialog.dismiss();
	}
}
