/*
 * Search-result list helper. initViews wires refresh and item clicks, while initListeners reads
 * the brand, series and price extras, binds an empty adapter and loads the first page. loadCars
 * picks which conditions to send based on searchType and passes the paging state to
 * SearchSalesFilterResponseHandler.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;
import com.rallalor.save.worry.ui.adapter.SalesCarAdapter;

import java.util.ArrayList;

import roboguice.inject.InjectExtra;

/**
 * 搜索销车
 */
public class SellcarListHelper extends PullToRefreshListHelper {
	/**
	 * Required extra; it decides which of the three conditions loadCars sends.
	 */
	@InjectExtra(value = "searchType", optional = false)
	private int				searchType;				// 搜索类型

	private String			brandResult;				// 品牌名称
	private String			seriesResult;				// 系别名称
	private int				officialQuote;				// 官方指导价

	ArrayList<SalesCarBo>	cars;
	SalesCarAdapter			carAdapter;

	String					cursor;

	int						pageIndex	= 1;

	@Override
	protected void initViews() {
		super.initViews();
		listView.setOnRefreshListener(new SearchSalesRefreshListener(this));
		listView.setOnItemClickListener(new SearchSalesItemClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle(R.string.search_result);
		brandResult = activity.getIntent().getStringExtra("brandResult");
		seriesResult = activity.getIntent().getStringExtra("seriesResult");
		// Defaults to 0 when absent, and that 0 is then sent as "0" for any searchType above 1.
		officialQuote = activity.getIntent().getIntExtra("officalQuoteResult", 0);

		cars = new ArrayList<SalesCarBo>();
		carAdapter = new SalesCarAdapter(activity, cars);

		listView.setAdapter(carAdapter);
		loadCars(true);
	}

	public void loadCars(boolean init) {

		// A fresh load sends a null cursor and page 1; otherwise the stored cursor and pageIndex
		// are reused.
		String cursor1 = init ? null : cursor;
		int pageIndex1 = init ? 1 : pageIndex;
		// Example: searchType 7 sends brand, series and the quote as text; 1 sends brand and
		// series only; -1 sends brand only; 3 sends series and quote.
		String brand = (searchType == 1 || searchType == 7 || searchType == -1) ? brandResult : null;
		String series = searchType == -1 ? null : seriesResult;
		String officialQuatoRange = searchType > 1 ? ("" + officialQuote) : null;

		CarWebApi.listSaleCarsWithCondition(brand, series, officialQuatoRange, cursor1, pageIndex1,
				new SearchSalesFilterResponseHandler(this, listView, init));
	}

}
