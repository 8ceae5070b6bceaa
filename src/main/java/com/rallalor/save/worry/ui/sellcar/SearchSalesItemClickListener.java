/*
 * Opens the detail screen for a tapped car in the helper's results: special cars go to
 * SPSellDetailActivity and others to SellcarDetailActivity.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;

/**
 * 搜索结果点击监听
 */
class SearchSalesItemClickListener implements AdapterView.OnItemClickListener {
	final SellcarListHelper searchActivity;
	
	SearchSalesItemClickListener(SellcarListHelper activity) {
		this.searchActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		// Every row is cast to SalesCarBo, so the adapter must hold only those.
		SalesCarBo sale = (SalesCarBo) adapter.getItemAtPosition(position);
		Intent intent = new Intent(searchActivity.activity, sale.isSpecialcar() ? SPSellDetailActivity.class : SellcarDetailActivity.class);

		if (sale.isSpecialcar()){
			// For a special car, only its car number is copied into a fresh SpecialSalesCar; the
			// full row is passed only for ordinary cars.
			SpecialSalesCar car = new SpecialSalesCar();
			car.setCarNumber(sale.getCarNumber());
			intent.putExtra("car", car);
		}else{
			intent.putExtra("car", sale);
		}
		intent.putExtra("isPersonIn", false);
		searchActivity.activity.startActivity(intent);
	}
}
