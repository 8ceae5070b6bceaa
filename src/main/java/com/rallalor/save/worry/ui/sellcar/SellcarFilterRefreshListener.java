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
	 * Both pull directions make the same loadCars(false) call, so pulling from either end behaves
	 * the same.
	 */
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		filterActivity.loadCars(false);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		filterActivity.loadCars(false);
	}

}
