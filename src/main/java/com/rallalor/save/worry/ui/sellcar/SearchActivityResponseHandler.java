/*
 * Fills the search screen's sales list from a reply. It stores paging values on the activity,
 * appends to or replaces the rows, refreshes the adapter, and shows the empty image when no rows
 * remain.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**加载*/
class SearchActivityResponseHandler extends RequestCallback {
	final ActivitySearchSales activity;
	final boolean clearExisting;
	
	SearchActivityResponseHandler(ActivitySearchSales activity, PullToRefreshBase refreshView, boolean clear) {
		super(refreshView);
		this.activity = activity;
		this.clearExisting = clear;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		// The reply's cursor is kept in the activity's keyword field.
		activity.keyword = response.getCursor();
		JSONObject extra = response.getExtra();
		// optInt gives 0 when "searchSpecialCar" is absent, and a reply with no extra leaves
		// currentPage unchanged.
		if (extra != null)
			activity.currentPage = extra.optInt("searchSpecialCar");
		ArrayList<SalesCarBo> result = response.getList(SalesCarBo.class);
		if (clearExisting)
			activity.salesCars.clear();
		activity.salesCars.addAll(result);
		activity.salesAdapter.notifyDataSetChanged();
		// Checked after the merge, so an empty page that follows earlier rows keeps the image
		// hidden.
		activity.emptyImage.setVisibility(activity.salesCars.size() > 0 ? View.GONE : View.VISIBLE);
		
	}
	
}
