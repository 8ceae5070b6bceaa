/*
 * Lists special-sale cars with pull-to-refresh paging and an optional brand filter. loadCars asks
 * CarWebApi for a page, passing an empty cursor on refresh or the stored cursor for the next page,
 * and SPSellListCallback writes the results back into cars, cursor and the adapter. The header's
 * right button opens SPSellFilterConfig for a result, and the brand it returns becomes brandFilter
 * before the list reloads from the start.
 */
package com.rallalor.save.worry.ui.sp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.a_sp_recommend)
public class SPSellActivity extends UmenAnalyticsActivity {
    //车源列表
    ArrayList<SpecialSalesCar> cars;
    SPSellAdapter adapter;

    /**
     * Paging position taken from the last page that was accepted. SPSellListCallback updates it,
     * and a refresh ignores it.
     */
    String cursor;

    @InjectFragment(R.id.header_fragment)
    private SimpleHeader header;

    @InjectView(R.id.lv_list)
    private PullToRefreshListView refreshListView;
    @InjectView(R.id.iv_empty)
    View emptyView;

    /**
     * Null means all brands. It is set only from a non-empty brand returned by the filter page.
     */
    private String brandFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        header.setTitle(R.string.my_sp_sell);
        setHeaderTitle("筛选");
        adapter = new SPSellAdapter(mContext);
        cars = new ArrayList<SpecialSalesCar>();
        refreshListView.setAdapter(adapter);
        ViewHelper.setupLabels(mContext, refreshListView);
        refreshListView.setOnRefreshListener(new SPSellRefreshListener(this));
        refreshListView.setOnItemClickListener(new SPSellItemClickListener(this));
        loadCars(true);
        refreshListView.setRefreshing();
    }


    void loadCars(boolean isRefresh) {
        // No loading controller is passed; the pull-to-refresh list view is handed to the callback
        // instead.
        CarWebApi.listSpecialSaleCars(isRefresh ? "" : cursor,
                brandFilter,
                new SPSellListCallback(this, null, refreshListView, isRefresh));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 323 matches the request code used by SPSellFilterClickListener. An empty or missing
        // brandName clears the filter and restores the plain title.
        if (requestCode == 323 && resultCode == RESULT_OK) {
            String brandName = data.getStringExtra("brandName");
            if (brandName != null && brandName.length() > 0) {
                brandFilter = brandName;
                setHeaderTitle("已选(" + brandName + ")");
            } else {
                brandFilter = null;
                setHeaderTitle("筛选");
            }
            // Cleared before reloading, so the old brand's cars are gone while the new ones load.
            cars.clear();
            loadCars(true);
        }
    }

    //头部文字
    private void setHeaderTitle(String t) {
        header.setRightButton(t, null, filterClickListener);
    }

    /**
     * Assigned by a field initializer, which runs during construction, so the listener already
     * exists when initView reaches setHeaderTitle.
     */
    private View.OnClickListener filterClickListener = new SPSellFilterClickListener(this);
}
