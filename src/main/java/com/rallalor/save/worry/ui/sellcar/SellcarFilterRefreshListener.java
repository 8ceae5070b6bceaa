package com.rallalor.save.worry.ui.sellcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新处理器
 *
 */
class SellcarFilterRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final SellcarFilterActivity filterActivity;
	
	SellcarFilterRefreshListener(SellcarFilterActivity filterActivity) {
		this.filterActivity = filterActivity;
	}

	/**
	 * A pull from the start reloads from the first page; a pull from the end loads the next one.
	 */
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		filterActivity.loadCars(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		filterActivity.loadCars(false);
	}

}
