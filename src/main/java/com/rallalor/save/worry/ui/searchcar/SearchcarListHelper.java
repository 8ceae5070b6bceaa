/*
 * Drives a pull-to-refresh list of sought cars, filtered by brand, series and official price read
 * from the launching intent. initViews attaches PageRefreshListener and PageItemClickListener.
 * initListeners then reads the filters, attaches the adapter and loads the first page. Each page
 * goes to PageLoadCallback together with the refresh flag.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;
import com.rallalor.save.worry.ui.adapter.SearchCarAdapter;

import java.util.ArrayList;

import roboguice.inject.InjectExtra;

public class SearchcarListHelper extends PullToRefreshListHelper {

    /**
     * Required extra that picks which filters are sent with each request.
     */
    @InjectExtra(value = "searchType", optional = false)
    private int searchType;

    String pageToken;

    ArrayList<SearchCarBo> carList;
    SearchCarAdapter adapter;

    private String brandResult;
    private String seriesResult;
    private int officialQuote;


    @Override
    protected void initViews() {
        super.initViews();
        listView.setOnRefreshListener(new PageRefreshListener(this));
        listView.setOnItemClickListener(new PageItemClickListener(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        header.setTitle(R.string.new_car);
        brandResult = activity.getIntent().getStringExtra("brandResult");
        seriesResult = activity.getIntent().getStringExtra("seriesResult");
        // Defaults to 0 when the extra is missing.
        officialQuote = activity.getIntent().getIntExtra("officalQuoteResult", 0);

        carList = new ArrayList<>();
        adapter = new SearchCarAdapter(activity, carList);
        listView.setAdapter(adapter);
        loadCars(true);
    }

    // A refresh starts over; otherwise the next page is requested with pageToken.
    public void loadCars(boolean refresh) {
        // searchType 1, 7 or -1 sends the brand; -1 drops the series; types above 1 send the
        // official price as text. For example, type 7 sends all three filters, -1 sends only the
        // brand, and 0 sends only the series.
        CarWebApi.listSearchCarsWithCondition(((searchType == 1 || searchType == 7 || searchType == -1) ? brandResult : null),
                searchType == -1 ? null : seriesResult,
                searchType > 1 ? "" + officialQuote : null,
                refresh ? null : pageToken,
                new PageLoadCallback(this, listView, refresh));
    }

}
