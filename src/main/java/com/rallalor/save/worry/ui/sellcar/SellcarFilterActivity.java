/*
 * Paged search list of sale cars, filtered by brand, series, category, path id and car status
 * taken from optional intent extras. onCreate builds the adapter and the pull-to-refresh labels,
 * attaches the item-click, refresh and pull-event listeners, then loads the first page. loadCars
 * either restarts at page 1 with an empty cursor or continues from pageIndex and lastCursor.
 * SellcarFilterResponseHandler receives each reply together with the init flag.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.SalesCarAdapter;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 根据品种、系别、级别、车源状态、车型 筛选销车信息
 */
@ContentView(R.layout.activity_sellcar_filter)
public class SellcarFilterActivity extends UmenAnalyticsActivity {
	@InjectExtra(value = "brandName", optional = true)
	private String							brandFilter;

	@InjectExtra(value = "seriesName", optional = true)
	private String							seriesFilter;

	@InjectExtra(value = "catageName", optional = true)
	private String							categoryFilter;

	@InjectExtra(value = "pathId", optional = true)
	private String							pathId;

	/**
	 * An absent extra leaves 0 here, and that 0 is still sent as the status filter.
	 */
	@InjectExtra(value = "carStatus", optional = true)
	private int								carStatusFilter;

	/**
	 * Only changes the header title; it is false when the extra is absent.
	 */
	@InjectExtra(value = "isPP", optional = true)
	private boolean							matchMode;

	@InjectFragment(R.id.filter_header)
	private SimpleHeader					header;

	@InjectView(R.id.small_top_image)
	ImageView								topImage;

	@InjectView(R.id.nearest_car_list)
	private PullToRefreshListView			listView;

	SalesCarAdapter							carAdapter;
	ArrayList<SalesCarBo>					cars;

	/**
	 * Paging position for follow-up loads. This class reads these fields but never writes them, so
	 * whatever advances pages must update them.
	 */
	String									lastCursor	= "";
	int										pageIndex	= 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initList();
	}

	private void initList() {
		header.setTitle(matchMode ? "匹配销车" : "销车搜索");
		cars = new ArrayList<SalesCarBo>();
		carAdapter = new SalesCarAdapter(this, cars);

		listView.setAdapter(carAdapter);
		// This proxy styles only the pull-down header, and it is the same object later handed to
		// SellcarLabelUpdateListener.
		ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);

		startLabels.setPullLabel(getString(R.string.latest_car_pull_down_to_refresh_label));
		startLabels.setRefreshingLabel(getString(R.string.listview_header_refreshing));
		startLabels.setReleaseLabel(getString(R.string.car_release_to_refresh_label));

		ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel(getString(R.string.car_pull_up_to_refresh_label));
		endLabels.setRefreshingLabel(getString(R.string.listview_header_refreshing));
		endLabels.setReleaseLabel(getString(R.string.car_release_to_refresh_label_up));

		listView.setOnItemClickListener(new CarItemClickListener(this));
		listView.setOnRefreshListener(new SellcarFilterRefreshListener(this));

		listView.setOnPullEventListener(new SellcarLabelUpdateListener(this, startLabels));

		loadCars(true);
	}

	final void loadCars(boolean init) {
		// Example: with init true the request uses page 1 and cursor "" whatever pageIndex holds;
		// with init false it reuses the stored pair, such as page 3 with the last cursor.
		int startpage = init ? 1 : pageIndex;
		String startCursor = init ? "" : lastCursor;
		CarWebApi.advancedSearchSaleCars(brandFilter, seriesFilter, categoryFilter, pathId, carStatusFilter, startpage, startCursor,
				new SellcarFilterResponseHandler(this, listView, init));
	}

}
