/*
 * Hides the search bar's keyboard whenever the search list's scroll state changes; the per-frame
 * scroll callback is left empty.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.AbsListView;

/**滚动处理*/
class SearchActivityScrollListener implements AbsListView.OnScrollListener {
	final ActivitySearchSales activity;
	
	SearchActivityScrollListener(ActivitySearchSales activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs on every state change, including the return to idle.
		activity.searchBar.hideKeyboard();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {}
	
}
