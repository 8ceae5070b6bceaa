/*
 * Opens the detail for a tapped row of the for-sale list. Depending on which adapter is set, the
 * row holds either a car or a search suggestion.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter.SearchInfoDetail;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;

class SellcarListItemClickListener implements AdapterView.OnItemClickListener {
	final SellcarListFragment fragment;
	
	SellcarListItemClickListener(SellcarListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
		Object item = adapter.getItemAtPosition(position);
		
		// Rows from the car adapter are SalesCarBo; anything else is cast to SearchInfoDetail from
		// the search adapter and opened through openSearchDetail.
		if (item instanceof SalesCarBo) {
			SalesCarBo sale = (SalesCarBo) item;
			Intent intent = new Intent(fragment.activity, sale.isSpecialcar() ? 
					SPSellDetailActivity.class : SellcarDetailActivity.class);

			if (sale.isSpecialcar()){
				// A special car is passed only by its car number in a new SpecialSalesCar;
				// ordinary cars pass the whole row.
				SpecialSalesCar car = new SpecialSalesCar();
				car.setCarNumber(sale.getCarNumber());
				intent.putExtra("car", car);
			}else{
				intent.putExtra("car", sale);
			}
			intent.putExtra("isPersonIn", false);
			fragment.startActivity(intent);
		} else {
			SearchInfoDetail info = (SearchInfoDetail) item;
			fragment.openSearchDetail(info);
		}
	}
}
