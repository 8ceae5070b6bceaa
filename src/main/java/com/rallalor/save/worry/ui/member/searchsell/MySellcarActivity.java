/*
 * Lists the user's sell-car posts in a pull-to-refresh list and lets the user push selected ones
 * to the top. The activity keeps the car list, adapter, cursor and edit flag that its listeners
 * and SellcarListCallback share. The right header button moves between normal mode and edit mode.
 * Edit mode shows display type 2 and select-all, and a tap toggles a car's selection. A tap
 * outside edit mode opens the detail screen with request code 421 and the row position, which the
 * result uses to remove that car.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.SalesCarAdapter;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.layout_my_sell_car)
public class MySellcarActivity extends UmenAnalyticsActivity {

    @InjectFragment(R.id.header)
    SimpleHeader header;
    @InjectView(R.id.sellCarListView)
    PullToRefreshListView listView;
    @InjectView(R.id.emptyView)
    ImageView emptyView;
    @InjectView(R.id.selectAllButton)
    TextView selectAllButton;

    /**
     * This one instance is shared with the adapter and the load callback, so it must be changed in
     * place.
     */
    ArrayList<SalesCarBo> carList;
    SalesCarAdapter adapter;

    /**
     * Set from the last response; loadCars sends it for the next page and sends an empty string on
     * refresh.
     */
    String cursor = "";
    /**
     * While true, item taps toggle selection instead of opening the detail screen.
     */
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        header.setTitle(R.string.my_sell_car_label);
        carList = new ArrayList<>();
        adapter = new SalesCarAdapter(this, carList, 1);
        listView.setAdapter(adapter);
        ViewHelper.setupLabels(mContext, listView);
        showTopButton();
        listView.setOnRefreshListener(new SellCarRefreshListener(this));
        listView.setOnItemClickListener(new SellCarItemClickListener(this));
        loadCars(true);
        selectAllButton.setOnClickListener(new SellCarSelectAllListener(this));
    }

    final void resetSelection() {
        for (SalesCarBo car : carList) {
            // Only cars that are still selected are written; the result is the same as clearing
            // them all.
            if (car.isSelected()) {
                car.setSelected(false);
            }
        }
        header.setLeftButton("", R.drawable.ic_back, new SellCarBackListener(this));
    }

    final void showCancelButton() {
        header.setLeftButton("取消", 0, new SellCarCancelListener(this));
    }

    final void showDoneButton() {
        editMode = true;
        adapter.setDisplayType(2);
        header.setRightButton("完成", 0, new SellCarTopListener(this));
    }

    final void showTopButton() {
        editMode = false;
        adapter.setDisplayType(1);
        header.setRightButton("置顶", 0, new SellCarDoneListener(this));
        selectAllButton.setVisibility(View.GONE);
    }

    final void loadCars(boolean refresh) {
        // With refresh true, an empty cursor is sent and the list is replaced; with false, the
        // stored cursor is sent and new rows are appended.
        CarWebApi.getMySaleCarList(refresh ? "" : cursor, new SellcarListCallback(this, listView, refresh));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 421: {
                switch (resultCode) {
                    // The detail screen returns -3 with the position that SellCarItemClickListener
                    // sent; other codes are ignored.
                    case -3: {
                        // remove the car at the position the detail screen reports back
                        int position = data.getIntExtra("position", -1);
                        // A missing position extra gives -1, and removal is skipped.
                        if (position >= 0) {
                            // The position is read back through the same list view that produced
                            // it on the click, so header rows are counted the same way both times.
                            SalesCarBo car = (SalesCarBo) listView.getRefreshableView().getItemAtPosition(position);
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
