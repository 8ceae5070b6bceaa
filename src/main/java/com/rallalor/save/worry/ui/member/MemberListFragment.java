/*
 * Fragment that shows one tab of the user's favorites in a pull-to-refresh list. setTabType must
 * be called before the views are built, because initViews creates only the list and adapter for
 * that tab, and every callback in this package switches on the same tabType. initData wires the
 * refresh and item-click listeners and starts the first load. ListLoadCallback then fills the list
 * and updates cursor, and FavoriteDeleteCallback removes rows after a favorite is cancelled.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.Shoper;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.BaseFragment;
import com.rallalor.save.worry.ui.adapter.SalesCarAdapter;
import com.rallalor.save.worry.ui.adapter.SearchCarAdapter;
import com.rallalor.save.worry.ui.adapter.ShoperAdapter;
import com.rallalor.save.worry.ui.sp.SPSellAdapter;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class MemberListFragment extends BaseFragment {
    @InjectView(R.id.lv_list)
    private PullToRefreshListView listView;
    /**
     * Icon that the load callback shows when the current tab's list is empty.
     */
    @InjectView(R.id.empty_icon)
    View emptyView;

    /**
     * One list per tab type; only the list matching tabType is created, and the others stay null.
     */
    ArrayList<SalesCarBo> salesCars;
    ArrayList<SearchCarBo> searchCars;
    ArrayList<SpecialSalesCar> specialCars;
    ArrayList<Shoper> shopers;

    /**
     * Adapters for the four tab types; only the one matching tabType is built, and the callbacks
     * refresh it after changing its list.
     */
    SalesCarAdapter salesCarAdapter;
    SearchCarAdapter searchCarAdapter;
    SPSellAdapter specialCarAdapter;
    ShoperAdapter shoperAdapter;

    /**
     * Shared with FavoriteDeleteCallback so that progress is shown while a favorite is being
     * cancelled.
     */
    LoadingController loadingDialog;
    /**
     * 0 is sales cars, 1 search cars, 2 special cars and 3 shopers; any other value leaves the
     * list without an adapter.
     */
    int tabType = 0;
    /**
     * Paging position returned by the server; it is empty until the first response and is not sent
     * on a refresh.
     */
    String cursor = "";

    public void setTabType(int type) {
        tabType = type;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_member_list, container,
                false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        loadingDialog = new LoadingController(activity);

        switch (tabType) {
            case 0:
                salesCars = new ArrayList<>();
                salesCarAdapter = new SalesCarAdapter(getActivity(), salesCars, 3);
                listView.setAdapter(salesCarAdapter);
                break;
            case 1:
                searchCars = new ArrayList<>();
                searchCarAdapter = new SearchCarAdapter(getActivity(), searchCars, 3);
                listView.setAdapter(searchCarAdapter);
                break;
            case 2:
                specialCars = new ArrayList<>();
                // Unlike the other adapters, this one is built without a list and receives its
                // items later through setItems.
                specialCarAdapter = new SPSellAdapter(activity);
                listView.setAdapter(specialCarAdapter);
                break;
            case 3:
                shopers = new ArrayList<>();
                shoperAdapter = new ShoperAdapter(getActivity(), shopers);
                listView.setAdapter(shoperAdapter);
                break;
        }
        ViewHelper.setupLabels(activity, listView);
    }

    @Override
    protected void initData() {
        super.initData();
        listView.setOnRefreshListener(new ListRefreshListener(this));
        listView.setOnItemClickListener(new ListItemClickListener(this));
        // Puts the list into its refreshing state for the first load, which the next line starts.
        listView.setRefreshing();
        loadData(true);
    }

    /**
     * When refresh is true, sends an empty cursor to fetch the first page; when false, sends the
     * cursor saved from the last response to fetch the following page.
     */
    void loadData(boolean refresh) {
        CarWebApi.getMyCollectList(tabType, refresh ? "" : cursor, new ListLoadCallback(this, listView, refresh));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; results for detail screens opened with request code 22
        // arrive here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
