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
import com.rallalor.save.worry.ui.sellcar.PublishSellcarActivity;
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

	/**
	 * Only changes the title.
	 */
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
		ViewHelper.setupLabels(mContext, listView);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The pull-to-refresh list counts one row before the data, so position 1 is
				// resultList[0]. Positions outside the list are ignored.
				if (position - 1 < 0 || position - 1 >= resultList.size()) {
					return;
				}
				SearchCarBo car = resultList.get(position - 1);

				StartActivity(PublishSellcarActivity.class)
						.put("fromSearchCar", true)
						.put("car_ID", car.getCarNumber())
						.put("carBrand", car.getCarBrand())
						.put("model", car.getCarSeries() + " " + car.getCarCategory())
						.put("color", car.getOutColor() + "\n(" + car.getInnerColor() + ")")
						.put("currentPrice", car.getInputPrice() > 1 ? 
								car.getInputPrice() : car.getOfficialPrice())
						.put("startPrice", car.getStartPrice())
						.put("snPrice", car.getSnPrice())
						.start();
			}});
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadList(true);
			}
			@Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadList(false);
			}
		});
		loadList(true);
	}

	/**
	 * isInit sends an empty token and clears the list on success. Otherwise the next page is
	 * requested after the last loaded item.
	 */
	final void loadList(final boolean isInit) {
		CarWebApi.advancedSearchSearchCars(brandName, seriesName, 
				categoryName, 
				pathId,
				carStatus, searchStatus, isInit ? "" : lastPageToken,
				new AbstractWebCallback(listView, isInit) {
					@Override protected void onSuccess() {
						if (isInit) {
							resultList.clear();
						}
						for (SearchCarBo car : ticks.carList) {
							resultList.add(car);
							// The paging token is the snPrice of the last item received, kept for
							// the next pull-up.
							lastPageToken = car.getSnPrice();
						}
						resultAdapter.notifyDataSetChanged();
					}
					@Override protected void onFinish() {
						reloadEnd(listView, resultList, emptyImage, ticks.totalCount, true);
					}});
	}

	String lastPageToken = "";

	@Override protected void onActivityResult(int reqCode, int resCode, Intent data) {
		// Any return from another activity reloads the list, whatever the result.
		listView.setRefreshing();
	}
}
