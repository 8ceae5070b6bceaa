/*
 * Hides the search bar's keyboard whenever the for-sale list's scroll state changes; the per-frame
 * callback does nothing.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.AbsListView;

class SellcarListScrollListener implements AbsListView.OnScrollListener {
	final SellcarListFragment fragment;
	
	SellcarListScrollListener(SellcarListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		fragment.searchBar.hideKeyboard();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {}
	
}
