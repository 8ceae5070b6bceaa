/*
 * Routes the for-sale list's refresh callbacks according to whether the search bar holds text.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.StringUtils2;

/**
 * 更新监听
 *
 */
class SellcarListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SellcarListFragment fragment;
	
	SellcarListRefreshListener(SellcarListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		// With search text the whole search runs again; otherwise the list reloads from the first
		// page without the loading dialog.
		if (!StringUtils2.isEmpty(fragment.searchBar.getText()))
			fragment.loadSearchResults();
		else
			fragment.loadCarList(false, true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		// With search text this also reruns the whole search; otherwise the next page is fetched
		// from pageToken.
		if (!StringUtils2.isEmpty(fragment.searchBar.getText()))
			fragment.loadSearchResults();
		else
			fragment.loadCarList(false, false);
	}

}
