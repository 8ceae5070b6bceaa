/*
 * Forwards the helper list's refresh callbacks to loadCars: a passes true and b passes false.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * search refresh listener
 *
 */
class SearchSalesRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SellcarListHelper searchActivity;
	
	SearchSalesRefreshListener(SellcarListHelper activity) {
		this.searchActivity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		searchActivity.loadCars(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		searchActivity.loadCars(false);
	}

}
