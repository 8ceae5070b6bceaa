/*
 * Lists search-car requests that match the brand, series, category, area, car status and search
 * status extras, in a pull-to-refresh list. The title is "匹配寻车" when isPP is set and "寻车搜索"
 * otherwise. loadList(true) sends an empty page token for the first page. Any other load sends
 * lastPageToken, and SearchCarLoadCallback2 is told whether it is an initial load. Returning from
 * any started screen triggers a refresh.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.api.AbstractWebCallback;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.SearchCarAdapter;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

// 寻车结果过滤, "匹配寻车", "寻车搜索"
@ContentView(R.layout.activity_search_speed)
public class SearchCarFilterActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.fragmentSearchHeader)
	private SimpleHeader headerView;

	@InjectView(R.id.listView)
	private PullToRefreshListView listView;

	@InjectView(R.id.emptyImage)
	ImageView emptyImage;

	@InjectExtra(value = "isPP", optional = true)
	private boolean isPP;

	@InjectExtra(value = "brandName", optional = true)
	private String brandName;

	@InjectExtra(value = "seriesName", optional = true)
	private String seriesName;

	@InjectExtra(value = "catageName", optional = true)
	private String categoryName;

	@InjectExtra(value = "pathId", optional = true)
	private String pathId;

	@InjectExtra(value = "carStatus", optional = true)
	private int carStatus;

	@InjectExtra(value = "searchStatus", optional = true)
	private int searchStatus;

	SearchCarAdapter resultAdapter;
	ArrayList<SearchCarBo> resultList;
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews14();
	}

	private void initViews14() {
		headerView.setTitle(isPP ? "匹配寻车" : "寻车搜索");

		resultList = new ArrayList<SearchCarBo>();
		resultAdapter = new SearchCarAdapter(this, resultList);
		listView.setAdapter(resultAdapter);
		// ViewHelper.setupLabels is given the pull-to-refresh list.
		ViewHelper.setupLabels(mContext, listView);
		listView.setOnItemClickListener(new SearchCarItemClickListener(this));
		listView.setOnRefreshListener(new SearchCarRefreshListener(this));
		loadList(true);
	}

	/**
	 * isInit selects the first page by sending "" instead of lastPageToken.
	 */
	final void loadList(final boolean isInit) {
		CarWebApi.advancedSearchSearchCars(brandName, seriesName, 
				categoryName, 
				pathId,
				carStatus, searchStatus, isInit ? "" : lastPageToken,
				new SearchCarLoadCallback2(this, listView, isInit));
	}

	/**
	 * The paging token sent for follow-on loads; it is empty until replaced.
	 */
	String lastPageToken = "";

	@Override protected void onActivityResult(int reqCode, int resCode, Intent data) {
		// Request and result codes are ignored, so every return refreshes the list.
		listView.setRefreshing();
	}
}
