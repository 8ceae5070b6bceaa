/*
 * Shows the cars for sale in a pull-to-refresh list, and swaps in keyword suggestions on the same
 * list when text is entered in the search bar. The car list pages with a server cursor kept in
 * pageToken, loaded by loadCarList and applied by SellcarListResponseHandler. Searches run through
 * loadSearchResults and SearchSalesResponseHandler, coordinated with onCancel through searchState.
 * A broadcast receiver registered for the fragment's lifetime lets other screens trigger a
 * refresh.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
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
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.BaseFragment;
import com.rallalor.save.worry.ui.adapter.SalesCarAdapter;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter.SearchInfoDetail;
import com.rallalor.save.worry.ui.views.PickerListener;
import com.rallalor.save.worry.ui.views.SearchBarView;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.InjectView;

/**
 * 在售车辆列表
 *
 */
@SuppressLint("InflateParams")
public class SellcarListFragment extends BaseFragment implements PickerListener {
	private SimpleHeader header;
	@InjectView(R.id.list_car)
	PullToRefreshListView listView;
	@InjectView(R.id.iv_list_empty)
	ImageView emptyView;
	@InjectView(R.id.sbar_index)
	SearchBarView searchBar;
	@Inject
	AppContext appContext;

	LoadingController loadingDialog;
	ArrayList<SalesCarBo> carList;
	SalesCarAdapter carAdapter;
	SearchPartAdapter searchAdapter;
	String pageToken;

	/**
	 * Reset to 1 when the search text is cleared.
	 */
	private int pageNumber = 1;//搜索页面的数字

	/**
	 * Moves from IDLE to SEARCHING when a search is sent, to DONE if the user confirms before the
	 * reply, and back to IDLE when the reply or a failure arrives.
	 */
	int searchState = SEARCH_IDLE;
	static final int SEARCH_IDLE = 0;
	static final int SEARCH_SEARCHING = 1;
	static final int SEARCH_DONE = 2;
	
	/**
	 * Last search text handled; it starts empty, so an empty first query is skipped as a
	 * duplicate.
	 */
	private String keyword = "";

	private BroadcastReceiver refreshReceiver;
	
	@Override
	public void onCreate(Bundle onSavedInstance) {
		super.onCreate(onSavedInstance);
		if (refreshReceiver == null)
			refreshReceiver = new SellcarRefreshReceiver(this);
		// Paired with the unregister in onDestroy, so the receiver is registered once for the
		// fragment's life.
		getContext().registerReceiver(refreshReceiver, new IntentFilter("BROADCAST_SELLCAR_REFRESH"));
	}
	
	@Override
	public void onDestroy() {
		getContext().unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		return inflater.inflate(R.layout.sellcar_list, null);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		setupViews();
	}
	
	private void setupViews() {
		// The header fragment is looked up once and reused if the views are set up again.
		if (header == null) {
			header = (SimpleHeader) getChildFragmentManager().findFragmentById(R.id.label_header);
		}
		
		//加载头部
		header.setTitle(R.string.for_sale);
		header.setLeftButton("筛选", null, new CarFilterOpenListener(this));
		header.setRightButton(R.string.entrust_sale, null, new EntrustSellcarOpenListener(this));
		
		//加载提示Dialog
		loadingDialog = new LoadingController(getContext());
		
		//加载Hint
		searchBar.setSearchCallBack(this);
		searchBar.setTextNomorl(getString(R.string.search));
		searchBar.setSearchVisible(false);
		searchBar.setHint(R.string.search_hint_car);
		searchBar.setDelay(0);
		
		//加载列表回调
		carList = new ArrayList<SalesCarBo>();
		carAdapter = new SalesCarAdapter(getActivity(), carList);
		listView.setAdapter(carAdapter);
		ViewHelper.setupLabels(activity, listView);
		
		searchAdapter = new SearchPartAdapter(getActivity());
		listView.setOnRefreshListener(new SellcarListRefreshListener(this));
		listView.setOnScrollListener(new SellcarListScrollListener(this));
		listView.setOnItemClickListener(new SellcarListItemClickListener(this));
		
		// The first load shows the loading dialog and starts from the first page.
		loadCarList(true, true);
	}
	
	/**
	 * open search detail activity
	 */
	void openSearchDetail(SearchInfoDetail info) {
		// Copies the suggestion's type, brand, series and quote into the helper's intent, then
		// starts it from the host activity.
		SellcarListHelper helper = new SellcarListHelper();
		helper.getIntent().putExtra("searchType", info.getType());
		helper.getIntent().putExtra("brandResult", info.getBrand());
		helper.getIntent().putExtra("seriesResult", info.getSeries());
		helper.getIntent().putExtra("officalQuoteResult", info.getOfficalQuote());
		
		helper.startActivity(getActivity());
	}

	/**
	 * 列表靠近顶部时刷新
	 * 
	 */
	public void refreshIfNearTop() {
		// Acts only when the first visible row is below 8: at row 5 the list is invalidated and
		// set refreshing, at row 12 it is left alone.
		if (((ListView) listView.l()).getFirstVisiblePosition() < 8) {
			carAdapter.notifyDataSetInvalidated();
			listView.setRefreshing();
		}
	}
	
	void loadCarList(boolean showDialog, boolean retrieveNew) {
		// An empty cursor asks for the first page; otherwise the cursor from the last reply
		// continues paging.
		String cursorValue = retrieveNew ? "" : pageToken;
		
		// With showDialog false, null is passed instead of the loading dialog.
		CarWebApi.listSaleCars(cursorValue, new SellcarListResponseHandler(this, showDialog ? loadingDialog : null, listView, retrieveNew));
	}
	
	final void loadSearchResults() {
		// Set before the request, so onCancel can tell that a search is in flight.
		searchState = SEARCH_SEARCHING;
		CarWebApi.searchCarByKeys(searchBar.getText(), new SearchSalesResponseHandler(this, listView));
	}

	@Override
	public void onSelectedText(String content) {
		//防止出现重复搜索
		if (content.equals(keyword)){
			return;
		}
		keyword = content;
		if (StringUtils2.isEmpty(content)) {
			// Clearing the search restores both pull directions, drops the cursor and rows, and
			// then sets the list refreshing.
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			this.pageToken = "";
			carList.clear();
			carAdapter.notifyDataSetChanged();
			pageNumber = 1;
			listView.a();
			listView.setRefreshing();
		} else {
			// A search allows pulling only from the start; the search reply carries no cursor that
			// the fragment keeps.
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			loadSearchResults();
		}
	}

	@Override
	public void onSelectedIndex(int index) {}

	@Override
	public void onCancel() { //空闲时打开第一条搜索结果; 搜索中则显示加载框, 结果返回后再打开
		// A cancel while already SEARCH_DONE does nothing, since that state has no case.
		switch (searchState) {
		case SEARCH_IDLE:
			if (searchAdapter.getCount() > 0)
				openSearchDetail((SearchInfoDetail) searchAdapter.getItem(0));
			break;
		// The dialog is hidden later by SearchSalesResponseHandler, which opens the first result
		// when it sees SEARCH_DONE.
		case SEARCH_SEARCHING:
			loadingDialog.showDialog();
			searchState = SEARCH_DONE;
			break;
		}
	}
	
}
