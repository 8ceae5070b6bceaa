/*
 * Connects the list's two refresh callbacks to CarListFragment.loadData: a reloads with true, and
 * b loads with false, which makes loadData send the keyword.
 */
package com.rallalor.save.worry.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {
	final CarListFragment fragment;

	RefreshListener(CarListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		fragment.loadData(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		fragment.loadData(false);
	}
}
