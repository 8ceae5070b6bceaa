/*
 * Relays both refresh callbacks of the search screen's list to loadSales: a asks for true and b
 * asks for false.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**下拉刷新处理器*/
class SearchActivityRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ActivitySearchSales activity;
	
	SearchActivityRefreshListener(ActivitySearchSales activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		activity.loadSales(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		activity.loadSales(false);
	}

}
