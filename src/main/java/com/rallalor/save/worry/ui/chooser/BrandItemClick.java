/*
 * Handles a brand tap by moving that brand to the front of the recent list, then saving and
 * redrawing it. It then either returns the brand id or opens the series chooser for that brand.
 */
package com.rallalor.save.worry.ui.chooser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.car.CarBrand;

class BrandItemClick implements AdapterView.OnItemClickListener {
	final CarBrandActivity brandActivity;
	BrandItemClick(CarBrandActivity brandActivity) {
		this.brandActivity = brandActivity;
	}
	@Override public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		CarBrand brand = (CarBrand) brandActivity.brandAdapter.getItem(position);
		if (brand != null) {
			CarBrand histBrand = null;
			// Matches by brand id, so a copy already in the recent list is removed before the
			// brand is re-added at the front.
			for (CarBrand b : brandActivity.recentBrands) {
				if (brand.getBardID().equals(b.getBardID())) {
					histBrand = b;
					break;
				}
			}
			if (histBrand != null) {
				brandActivity.recentBrands.remove(histBrand);
			}

			brandActivity.recentBrands.add(0, brand.copy_noPy());
			// Keeps at most 8 entries: a ninth pushes out the oldest one at the end.
			if (brandActivity.recentBrands.size() > 8) {
				brandActivity.recentBrands.remove(brandActivity.recentBrands.size() - 1);
			}
			brandActivity.saveRecentBrands();
			brandActivity.refreshBrandList();
			if(brandActivity.onlyBrand) {
				Intent i = new Intent();
				i.putExtra("choose_brand", brand.getBardID());
				brandActivity.setResult(Activity.RESULT_OK, i);
				brandActivity.finish();
				return;
			}
			final Intent intent = new Intent(brandActivity.mContext, CarSeriesActivity.class);
			intent.putExtra("brandId", brand.getBardID());
			intent.putExtra("isInput", brand.isInput());
			brandActivity.startActivityForResult(intent, 32);
			// startActivityForResult returns at once, so recording the id here still happens
			// before the series result arrives.
			brandActivity.selectedBrandId = brand.getBardID();
		}
	}
}
