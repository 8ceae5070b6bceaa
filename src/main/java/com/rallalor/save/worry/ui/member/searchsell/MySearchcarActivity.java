/*
 * Lists the user's search-car posts in a pull-to-refresh list and lets the user push checked ones
 * to the top. The activity holds the state that its listeners and load callback read and change:
 * the car list, adapter, paging cursor and edit flag. In normal mode, the right header button
 * enters edit mode. In edit mode, taps toggle checks, select-all checks every car, and the right
 * button sends the checked ids. A tap outside edit mode opens the detail screen with request code
 * 899, whose result can remove a car here.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.SearchCarAdapter;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_my_search_car)
public class MySearchcarActivity extends UmenAnalyticsActivity {

    @InjectFragment(R.id.header)
    SimpleHeader header;
    @InjectView(R.id.searchCarListView)
    PullToRefreshListView listView;
    @InjectView(R.id.emptyView)
    ImageView emptyView;
    @InjectView(R.id.selectAllButton)
    TextView selectAllButton;

    /**
     * The adapter and SearchCarLoadCallback share this one instance, so it is cleared and filled
     * in place, never replaced.
     */
    ArrayList<SearchCarBo> carList;
    SearchCarAdapter adapter;
    /**
     * Set from each response; loadCars sends it for the next page and sends an empty string
     * instead on refresh.
     */
    String cursor = "";
    /**
     * True while the adapter uses display type 2; item taps then toggle checks instead of opening
     * details.
     */
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        header.setTitle(R.string.my_search_car_label);
        carList = new ArrayList<>();
        adapter = new SearchCarAdapter(this, carList, 1);
        listView.setAdapter(adapter);
        ViewHelper.setupLabels(mContext, listView);
        // Normal mode is set before the first load, so the right button starts as the top button
        // and select-all starts hidden.
        showTopButton();
        listView.setOnRefreshListener(new SearchCarRefreshListener(this));
        listView.setOnItemClickListener(new SearchCarItemClickListener(this));
        loadCars(true);
        selectAllButton.setOnClickListener(new SearchCarSelectAllListener(this));
    }

    /**
     * Clears every check and puts the back arrow back as the left button; SearchCarBackListener
     * finishes the activity.
     */
    final void resetSelection() {
        for (SearchCarBo car : carList) {
            car.setChecked(false);
        }
        header.setLeftButton("", R.drawable.ic_back, new SearchCarBackListener(this));
    }

    final void showCancelButton() {
        header.setLeftButton("取消", 0, new SearchCarCancelListener(this));
    }

    final void showDoneButton() {
        adapter.setDisplayType(2);
        editMode = true;
        header.setRightButton("完成", 0, new SearchCarTopListener(this));
    }

    final void showTopButton() {
        adapter.setDisplayType(1);
        editMode = false;
        header.setRightButton("置顶", 0, new SearchCarDoneListener(this));
        selectAllButton.setVisibility(View.GONE);
    }

    /**
     * With refresh true, an empty cursor is sent and the callback clears the list; with false, the
     * stored cursor is sent and the rows are appended.
     */
    final void loadCars(boolean refresh) {
        CarWebApi.getMySearchCarList(refresh ? "" : cursor, new SearchCarLoadCallback(this, listView, refresh));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 899: {
                switch (resultCode) {
                    // The detail screen returns -12 with the car number under SearchNumber; other
                    // result codes leave the list as it is.
                    case -12: {
                        // remove the car that the detail screen reports by its number
                        String carNumber = data.getStringExtra("SearchNumber");
                        // Only the first car whose number matches is removed; if no car matches,
                        // nothing changes.
                        SearchCarBo car = null;
                        for (SearchCarBo item : carList) {
                            if (StringUtils2.isEqual(item.getCarNumber(), carNumber)) {
                                car = item;
                                break;
                            }
                        }
                        if (car != null) {
                            carList.remove(car);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
                break;
            }
        }
    }
}
