/*
 * Passes both refresh callbacks to RecordListFragment: a reloads from the start with an empty
 * cursor, and b fetches the page after lastId.
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class RecordRefreshListener implements o<ListView> {
	
	final RecordListFragment owner;
	
	RecordRefreshListener(RecordListFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		owner.loadRecordsFromRefresh(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		owner.loadRecordsFromRefresh(false);
	}
}
