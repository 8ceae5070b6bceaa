/*
 * Forwards the two pull-to-refresh callbacks to SearchCarFilterActivity.loadList, with a passing
 * true and b passing false.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchCarRefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {

	final SearchCarFilterActivity activity;

	SearchCarRefreshListener(SearchCarFilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		activity.loadList(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		activity.loadList(false);
	}
}
