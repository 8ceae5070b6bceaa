/*
 * Merges one page of EntityRemit rows into ActivityPutInRecord. It advances lastId, clears the
 * list when refreshing, appends the rows and notifies the adapter.
 */
package com.rallalor.save.worry.ui.wallet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class PutInRecordListCallback extends RequestCallback {
	
	final ActivityPutInRecord owner;
	final boolean refreshing;
	
	PutInRecordListCallback(ActivityPutInRecord owner, LoadingController dialog, PullToRefreshBase<?> refresh, boolean refreshing) {
		super(dialog, refresh);
		this.owner = owner;
		this.refreshing = refreshing;
	}

	@Override
	public void onCommit(ResponseData data) {
		List<EntityRemit> records = data.getList(EntityRemit.class);
		// An empty page changes nothing unless refreshing, so a refresh that returns no rows
		// clears the previous rows.
		if (refreshing || records.size() > 0) {
			// lastId changes only with new data, so an empty non-refresh page keeps the old
			// cursor.
			owner.lastId = data.getLastId();
			if (refreshing)
				owner.records.clear();
			owner.records.addAll(records);
			owner.adapter.notifyDataSetChanged();			
		}
		// The empty view tracks the merged list, so it appears only when no rows are held at all.
		ViewHelper.setVisible(owner.emptyView, owner.records.size() < 1);
	}
}
