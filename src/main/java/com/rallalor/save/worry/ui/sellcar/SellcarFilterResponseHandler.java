/*
 * Applies a filter-screen reply to SellcarFilterActivity. lastCursor and the "searchSpecialCar"
 * page are stored, rows are appended or replace the old ones, and the adapter is notified.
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
 * 筛选回调
 *
 */
class SellcarFilterResponseHandler extends RequestCallback {
	final SellcarFilterActivity activity;
	final boolean clearExisting;
	
	SellcarFilterResponseHandler(SellcarFilterActivity activity, PullToRefreshBase refreshView, boolean clear) {
		super(refreshView);
		this.activity = activity;
		this.clearExisting = clear;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		ArrayList<SalesCarBo> result = response.getList(SalesCarBo.class);
		activity.lastCursor = response.getCursor();
		
		JSONObject extra = response.getExtra();
		// optInt gives 0 when the key is missing; a reply without an extra leaves pageIndex as it
		// was.
		if (extra != null)
			activity.pageIndex = extra.optInt("searchSpecialCar");
		
		if (clearExisting)
			activity.cars.clear();
		
		activity.cars.addAll(result);
		activity.carAdapter.notifyDataSetChanged();
		
		// topImage becomes visible only when the merged list is empty.
		activity.topImage.setVisibility(activity.cars.size() > 0 ? View.GONE : View.VISIBLE);
	}
	
}
