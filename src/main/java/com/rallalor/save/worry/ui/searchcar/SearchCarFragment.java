/*
 * Search car tab: a pull-to-refresh list of cars paged by a server token, which switches to
 * keyword part results while the search bar has text. initViews wires the views and starts the
 * first car load; gestures, taps and results go to helper listener classes that read and write
 * this fragment's package-level fields. A receiver registered while started refreshes the list on
 * a new-publish broadcast, and searchStep handles a confirm pressed while a part search is still
 * running.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.BaseFragment;
import com.rallalor.save.worry.ui.adapter.SearchCarAdapter;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter;
import com.rallalor.save.worry.ui.views.PickerListener;
import com.rallalor.save.worry.ui.views.SearchBarView;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class SearchCarFragment extends BaseFragment implements PickerListener {
	/**
	 * Broadcast action that RefreshReceiver listens for while the fragment is started.
	 */
	public static String NEW_PUBLISH_ACTION = "SEARCHCAR_NEW_PUBLISH";

	@InjectView(R.id.searchBar)
	SearchBarView searchBar;

	@InjectView(R.id.searchcarListViewIds)
	PullToRefreshListView listView;

	@InjectView(R.id.emptyImage)
	ImageView emptyView;

	private SimpleHeader header;
	@Inject
	AppContext appContext7;

	LoadingController loadingDialog;
	ArrayList<SearchCarBo> carList;
	SearchCarAdapter carAdapter;
	SearchPartAdapter partAdapter;
	/**
	 * Page token for the next car load; SearchCarLoadCallback overwrites it after each load.
	 */
	String nextPage = "";
	/**
	 * Confirm state shared with PartSearchCallback: onCancel treats 1 as a search still running
	 * and sets 2 to wait for it; callbacks reset it to 0.
	 */
	int searchStep = 0;
	private BroadcastReceiver receiver;
	/**
	 * Last text handled by onSelectedText, used to skip repeats.
	 */
	private String searchText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		View view = layoutInflater.inflate(R.layout.fragment_search_car, null);
		return view;
	}

	@Override
	protected void initViews() {
		super.initViews();
		initViews15();
	}

	private void initViews15() {
		if (header == null) {
			header = (SimpleHeader) getChildFragmentManager().findFragmentById(R.id.searchHeader);
		}
		header.setTitle(R.string.search_car);
		header.setLeftButton("筛选", null, new FilterClickListener(this));
		header.setRightButton(R.string.dark_deposit, null, new DarkPoolClickListener(this));
		loadingDialog = new LoadingController(getContext());
		searchBar.setSearchCallBack(this);
		searchBar.setSearchVisible(false);
		searchBar.setHint(R.string.search_hint);
		searchBar.setDelay(0);
		// carList is shared by reference with carAdapter, so callbacks that change it must notify
		// the adapter.
		carList = new ArrayList<>();
		carAdapter = new SearchCarAdapter(getActivity(), carList);
		listView.setAdapter(carAdapter);
        ViewHelper.setupLabels( activity, listView );
		partAdapter = new SearchPartAdapter(getActivity());
		listView.setOnRefreshListener(new RefreshListener( this) );

		listView.setOnScrollListener(new ListScrollListener(this));

		listView.setOnItemClickListener(new ListItemClickListener(this) );
		loadCarList(true, true);
	}

	/**
	 * Opens the list helper screen with the part's type, brand, series and official quote as
	 * extras.
	 */
	void openPartDetail(SearchPartAdapter.SearchInfoDetail bo) {
		SearchcarListHelper searchcarListHelper = new SearchcarListHelper();
		searchcarListHelper.getIntent().putExtra("searchType", bo.getType());
		searchcarListHelper.getIntent().putExtra("brandResult", bo.getBrand());
		searchcarListHelper.getIntent().putExtra("seriesResult", bo.getSeries());
		searchcarListHelper.getIntent().putExtra(
			"officalQuoteResult", bo.getOfficalQuote());
		searchcarListHelper.startActivity(getActivity());
	}

	void loadCarList(boolean showLoading, boolean clearCache) {
		// clearCache true sends an empty token to restart paging; false continues from nextPage.
		String token = clearCache ? "" : nextPage;
		CarWebApi.listSearchCars(token, new SearchCarLoadCallback(this, showLoading ? loadingDialog
				: null,  listView, clearCache));
	}

	final void searchParts() {
		String search = searchBar.getText();
		CarWebApi.searchCarByKeys(search, new PartSearchCallback(this,listView));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 567 && resultCode == Activity.RESULT_OK) {
			refreshOnResume();
		} else if (requestCode == 992 && data != null) {
			// update the dark pool bidding status of the matching car
			String carNumber = data.getStringExtra("DarkNumber");
			if (!StringUtils2.isEmpty(carNumber)) {
				// A missing DarkState (-1) leaves the list alone; only the first car with that
				// number and a different status is changed before the loop stops.
				int status = data.getIntExtra("DarkState", -1);
				if (status >= 0) {
					for (SearchCarBo bo : carList) {
						if (StringUtils2.isEqual(bo.getCarNumber(), carNumber)
							&& status != bo.getDarkPoolBiddingStatus()) {
							bo.setDarkPoolBiddingStatus(status);
							carAdapter.notifyDataSetChanged();
							break;
						}
					}
				}
			}
		}
	}

	public void refreshOnResume() {
		// Refreshes only while the first visible row is below 8, so a list scrolled further keeps
		// its place; e.g. first row 3 refreshes, row 12 does not.
		int first = ((ListView) listView.getRefreshableView()).getFirstVisiblePosition();
		if (first < 8) {
			carAdapter.notifyDataSetInvalidated();
			// setRefreshing starts a pull-down refresh, which RefreshListener handles.
			listView.setRefreshing();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// 广播接收者
		if (receiver == null) {
			receiver = new RefreshReceiver(this);
		}
		// 过滤器
		IntentFilter intentFilter = new IntentFilter(NEW_PUBLISH_ACTION);
		// 注册广播
		activity.registerReceiver(receiver, intentFilter);
	}

	@Override
	public void onStop() {
		// 解除注册
		activity.unregisterReceiver(receiver);
		super.onStop();
	}

	@Override
	public void onSelectedText(String text) {
		// text must not be null; repeated text is ignored.
		if (text.equals(searchText))
			return;
		searchText = text;
		// Clearing the search restores both pull directions, drops the cars and page token, and
		// starts a fresh refresh.
		if (StringUtils2.isEmpty(searchText)) {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			nextPage = "";
			carList.clear();
			carAdapter.notifyDataSetChanged();
			listView.onRefreshComplete();
			listView.setRefreshing();
		} else {
			// Search text limits the list to pull-down and runs the part search.
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			searchParts();
		}
	}

	@Override
	public void onSelectedIndex(int index) {

	}

	@Override
	public void onCancel() {
		// At 0 the first part result, if any, opens at once; at 1 PartSearchCallback opens it when
		// the search returns.
		switch (searchStep) {
			case 0:
				if (partAdapter.getCount() > 0) {
					openPartDetail((SearchPartAdapter.SearchInfoDetail) partAdapter.getItem(0));
				}
				break;
			case 1:
				// wait for the running search, then open its first result
				loadingDialog.showDialog();
				searchStep = 2;
				break;
			default:
				break;
		}
	}
}
