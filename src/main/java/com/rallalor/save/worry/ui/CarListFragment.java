/*
 * Shows one merchant's cars in a pull-to-refresh list, either as sales cars (list type 0) or as
 * search cars (list type 1). The caller must call setTypeAndFilter before the views are
 * initialised, because initViews picks the list and adapter from listType. initViews then starts
 * the refresh indicator and the first load. initData attaches RefreshListener and
 * CarItemClickListener. loadData sends the request with a CarCommitCallback that is given the list
 * view and the refresh flag.
 */
package com.rallalor.save.worry.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.BaseFragment;
import com.rallalor.save.worry.ui.adapter.SalesCarAdapter;
import com.rallalor.save.worry.ui.adapter.SearchCarAdapter;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class CarListFragment extends BaseFragment {

	/**
	 * filterId is passed to every request as the filter; UserDetailsActivity passes the merchant's
	 * user id here right after constructing the fragment.
	 */
	public void setTypeAndFilter(int filterId, int listType) {
		this.listType = listType;
		this.filterId = filterId;
	}
	@InjectView(R.id.listView) private PullToRefreshListView listView;
	@InjectView(R.id.emptyView) View emptyView;

	/** list type == 0 */
	ArrayList<SalesCarBo> salesCars;
	/**
	 * Backs searchAdapter when listType is 1, just as salesCars backs salesAdapter for type 0.
	 */
	ArrayList<SearchCarBo> searchCars;

	SalesCarAdapter salesAdapter;
	SearchCarAdapter searchAdapter;

	/**
	 * Any value other than 0 or 1 leaves the list without an adapter.
	 */
	int listType;
	private int filterId;

	/**
	 * Sent only on non-refresh loads; a refresh always sends an empty string instead.
	 */
	String keyword = "";

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_car_list, container, false);
	}

	@Override
	protected void initViews() {
		super.initViews();
		switch (listType) {
			case 0 : {
				salesCars = new ArrayList<SalesCarBo>();
				salesAdapter = new SalesCarAdapter(getActivity(), salesCars, 3);
				listView.setAdapter(salesAdapter);
				break;
			}
			case 1 : {
				searchCars = new ArrayList<SearchCarBo>();
				searchAdapter = new SearchCarAdapter(getActivity(), searchCars, 3);
				listView.setAdapter(searchAdapter);
				break;
			}
		}
		ViewHelper.setupLabels(activity, listView);
		// Shows the refresh indicator before the first request so the initial load looks like a
		// pull-to-refresh.
		listView.setRefreshing();
		loadData(true);
	}

	@Override
	protected void initData() {
		super.initData();
		listView.setOnRefreshListener(new RefreshListener(this));
		listView.setOnItemClickListener(new CarItemClickListener(this));
	}

	final void loadData(boolean isRefresh) {
		CarWebApi.getMerchantCarList(this.listType, isRefresh ? "" : this.keyword, this.filterId,
                new CarCommitCallback(this, this.listView, isRefresh));
	}
}
