/*
 * Applies a filtered search reply to SellcarListHelper. The cursor and the "searchSpecialCar" page
 * go into its paging fields, the cars are appended or replace the old ones, and the adapter is
 * notified.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 搜索过滤回调
 */
class SearchSalesFilterResponseHandler extends RequestCallback {
	final SellcarListHelper searchActivity;
	final boolean clearExisting;
	
	SearchSalesFilterResponseHandler(SellcarListHelper activity, PullToRefreshBase refreshView, boolean clear) {
		super(refreshView);
		this.searchActivity = activity;
		this.clearExisting = clear;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		searchActivity.cursor = response.getCursor();
		JSONObject extra = response.getExtra();
		if (extra != null)
			searchActivity.pageIndex = extra.optInt("searchSpecialCar");
		ArrayList<SalesCarBo> result = response.getList(SalesCarBo.class);
		if (clearExisting)
			searchActivity.cars.clear();
		searchActivity.cars.addAll(result);
		searchActivity.carAdapter.notifyDataSetChanged();
		// Here the loading view, not an empty image, is shown when the merged list has no cars and
		// hidden otherwise.
		searchActivity.loadingView.setVisibility(searchActivity.cars.size() > 0 ? View.GONE : View.VISIBLE);
		
	}
	
}
