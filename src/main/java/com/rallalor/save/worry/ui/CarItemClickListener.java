/*
 * Opens a detail screen for a tapped car row, choosing the sell or search detail activity by the
 * fragment's list type and passing the row's item as the "car" extra.
 */
package com.rallalor.save.worry.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;

class CarItemClickListener implements AdapterView.OnItemClickListener {

	final CarListFragment host;

	CarItemClickListener(CarListFragment host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent;
		Object item = adapterView.getItemAtPosition(position);
		// 0: cars for sale, 1: cars searched for
		switch (host.listType) {
		case 0:
			intent = new Intent(host.activity, SellcarDetailActivity.class);
			// The cast must match the list type, since type 0 rows are sales cars and type 1 rows
			// are search cars; any other list type opens nothing.
			intent.putExtra("car", (SalesCarBo) item);
			host.startActivity(intent);
			break;
		case 1:
			intent = new Intent(host.activity, SearchcarDetailActivity.class);
			intent.putExtra("car", (SearchCarBo) item);
			host.startActivity(intent);
			break;
		}
	}
}
