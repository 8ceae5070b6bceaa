/*
 * Receives keyword search replies for the for-sale list and closes the search round started by
 * loadSearchResults. It switches the list to the search adapter. If the user already confirmed the
 * search (SEARCH_DONE, set by onCancel), it hides the loading dialog and opens the first match.
 * Success and failure both reset searchState to SEARCH_IDLE.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter.SearchInfo;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter.SearchInfoDetail;

/**
 * 搜索结果回调
 */
class SearchSalesResponseHandler extends RequestCallback {
	final SellcarListFragment fragment;

	SearchSalesResponseHandler(SellcarListFragment fragment, PullToRefreshBase refreshView) {
		super(refreshView);
		this.fragment = fragment;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		SearchInfo info = response.getObject(SearchInfo.class);
		
		fragment.searchAdapter.updateList(info);
		// Setting this adapter replaces the car rows on screen; a fresh car-list load puts the car
		// adapter back.
		fragment.listView.setAdapter(fragment.searchAdapter);
		
		if (fragment.searchState == SellcarListFragment.SEARCH_DONE) {
			fragment.loadingDialog.hide();
			// With no matches nothing opens, but the dialog is still hidden.
			if (fragment.searchAdapter.getCount() > 0) {
				SearchInfoDetail detail = (SearchInfoDetail) fragment.searchAdapter.getItem(0);
				fragment.openSearchDetail(detail);
			}
		}
		fragment.searchState = SellcarListFragment.SEARCH_IDLE;
	}
	
	@Override
	public void onFailure() {
		super.onFailure();
		// Only a confirmed search clears the suggestions and hides the dialog; a failure while
		// typing leaves the previous suggestions in place.
		if (fragment.searchState == SellcarListFragment.SEARCH_DONE) {
			fragment.searchAdapter.updateList(null);
			fragment.searchAdapter.notifyDataSetChanged();
			fragment.loadingDialog.hide();
		}
		fragment.searchState = SellcarListFragment.SEARCH_IDLE;
	}
	
}
