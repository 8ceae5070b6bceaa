/*
 * Opens a detail screen when a car row in the filter list is tapped, and picks which screen by
 * whether the tapped car is special.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;

class CarItemClickListener implements AdapterView.OnItemClickListener {
	final SellcarFilterActivity		filterActivity;

	CarItemClickListener(SellcarFilterActivity activity) {
		filterActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SalesCarBo car1 = (SalesCarBo) parent.getItemAtPosition(position);

		Intent intent = new Intent(filterActivity.mContext,
				car1.isSpecialcar() ? SPSellDetailActivity.class : SellcarDetailActivity.class);
		// Special cars go to SPSellDetailActivity with a new SpecialSalesCar that carries only the
		// car number, and no other field of the row is passed; normal cars pass the whole row
		// object.
		if (car1.isSpecialcar()) {
			SpecialSalesCar car2 = new SpecialSalesCar();
			car2.setCarNumber(car1.getCarNumber());
			intent.putExtra("car", car2);
		} else {
			intent.putExtra("car", car1);
		}
		intent.putExtra("isPersonIn", false);
		filterActivity.startActivity(intent);
	}
}
