/*
 * Applies a car-list reply to SellcarListFragment. It saves the next cursor in pageToken, replaces
 * or extends carList, and updates the empty view.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;

/**
 * 列表回调
 *
 */
class SellcarListResponseHandler extends RequestCallback {
	final SellcarListFragment fragment;
	final boolean clearExisting;
	
	SellcarListResponseHandler(SellcarListFragment fragment, LoadingController loading, PullToRefreshBase refreshView, boolean clear) {
		super(loading, refreshView);
		this.fragment = fragment;
		this.clearExisting = clear;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		fragment.pageToken = response.getCursor();
		ArrayList<SalesCarBo> result = response.getList(SalesCarBo.class);
		if (clearExisting)
			fragment.carList.clear();
		fragment.carList.addAll(result);
		// Appending only notifies the adapter; a fresh load sets carAdapter back on the list
		// because a search may have put searchAdapter there.
		if (!clearExisting)
			fragment.carAdapter.notifyDataSetChanged();
		else
			fragment.listView.setAdapter(fragment.carAdapter);
		// Shown only when the merged list is empty, so an empty later page keeps the earlier cars
		// visible.
		fragment.emptyView.setVisibility(fragment.carList.size() > 0 ? View.GONE : View.VISIBLE);
	}
	
}
