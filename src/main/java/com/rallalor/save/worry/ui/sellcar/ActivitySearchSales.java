/*
 * Shows a pull-to-refresh list of cars for sale that match the text typed in a search bar. The
 * activity is the search bar's PickerListener: choosing a text only puts the list into its
 * refreshing state, and the refresh and scroll listeners built with this activity handle loading
 * from there. loadSales asks CarWebApi for matching cars, passing the search text plus either
 * fresh-start values or the stored keyword and currentPage, and hands the reply to a response
 * handler together with the list view and the refresh flag.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.SalesCarAdapter;
import com.rallalor.save.worry.ui.views.PickerListener;
import com.rallalor.save.worry.ui.views.SearchBarView;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_offers_list)
public class ActivitySearchSales extends UmenAnalyticsActivity implements PickerListener {
    @InjectView(R.id.lv_car_buy)
    private PullToRefreshListView salesList;
    @InjectView(R.id.view_search_bar)
    SearchBarView searchBar;

    @InjectView(R.id.iv_empty)
    ImageView emptyImage;
    ArrayList<SalesCarBo> salesCars;
    SalesCarAdapter salesAdapter;
    String keyword;
    /**
     * Starts at 1, the same value a refresh sends in its place.
     */
    int currentPage = 1;

    @Override
    protected void initListeners() {
        super.initListeners();

        salesCars = new ArrayList<>();
        salesAdapter = new SalesCarAdapter(this, salesCars);
        salesList.setAdapter(salesAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        searchBar.setSearchCallBack(this);
        salesList.setOnRefreshListener(new SearchActivityRefreshListener(this));
        salesList.setOnScrollListener(new SearchActivityScrollListener(this));
    }

    void loadSales(boolean refresh) {
        // A refresh sends an empty cursor and isSearchSpecialCar 1. Otherwise the cursor kept in
        // keyword and the flag kept in currentPage are sent, so paging continues the previous query.
        CarWebApi.listSaleCarsByBrand(searchBar.getText(), refresh ? "" : keyword, refresh ? 1 : currentPage,
                new SearchActivityResponseHandler(this, salesList, refresh));
    }

    @Override
    public void onSelectedText(String text) {
        // No request is made here; it puts the list into its refresh state, and loading is left to
        // the refresh listener attached in initData.
        salesList.setRefreshing();
    }

    @Override
    public void onSelectedIndex(int index) {
    	// Index 0 moves focus to the search box and 1 clears its text; the keyboard is hidden for
    	// every index, including ones not listed.
    	switch (index) {
		case 0:
			searchBar.requestFocus();
			break;
		case 1:
			searchBar.setEditText("");
			break;
		}
		searchBar.hideKeyboard();
    }

    @Override
    public void onCancel() {
    }
}
