/*
 * Passes both refresh callbacks of the pull-to-refresh list to ActivityPutInRecord: a calls
 * loadRecords(true) and b calls loadRecords(false).
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class PutInRecordRefreshListener implements o<ListView> {
	
	final ActivityPutInRecord owner;
	
	PutInRecordRefreshListener(ActivityPutInRecord owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		owner.loadRecords(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		owner.loadRecords(false);
	}
}
