package com.rallalor.save.worry.ui.wallet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.List;

class RecordListCallback extends RequestCallback {
	
	final RecordListFragment owner;
	final boolean refreshing;
	
	RecordListCallback(RecordListFragment owner, PullToRefreshBase<?> refresh, boolean refreshing) {
		super(refresh);
		this.owner = owner;
		this.refreshing = refreshing;
	}

	@Override
	public void onCommit(ResponseData data) {
		// An empty page leaves both lastId and the rows unchanged, unless refreshing, so a
		// refresh that returns nothing clears the old rows.
		List<EntityRecord> records = data.getList(EntityRecord.class);
		if (refreshing || records.size() > 0) {
			owner.lastId = data.getLastId();
			if (refreshing)
				owner.records.clear();
			owner.records.addAll(records);
			owner.adapter.notifyDataSetChanged();			
		}
		// The loading view stays visible while the list holds no rows, for example after an empty
		// first page.
		ViewHelper.setVisible(owner.loadingView, owner.records.size() < 1);
	}
}
