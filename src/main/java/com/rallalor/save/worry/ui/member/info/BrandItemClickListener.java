/*
 * Flips a brand's selected flag when its row is tapped.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.car.CarBrand;

class BrandItemClickListener implements AdapterView.OnItemClickListener{
	
	final CarBrandPicker picker;

	BrandItemClickListener(CarBrandPicker picker) {
		this.picker = picker;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CarBrand item = (CarBrand) parent.getItemAtPosition(position);
		if(item != null){
			item.setSelected(!item.isSelected());
			// Redraws the rows so the check box picks up the flipped flag through bindIndex.
			picker.adapter.notifyDataSetChanged();
		}
	}
}
