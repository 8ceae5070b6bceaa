/*
 * Fragment showing one order list, purchased or sold according to orderType and filtered by
 * monType, with pull-down refresh and pull-up paging. setOrderType has to be called before
 * initViews, because the adapter is built with the values held at that moment. The fragment owns
 * orders, adapter, cursor and emptyView, and OrderListCallback updates them after each response.
 * initData attaches the listeners and starts the first load.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.OrderBo;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.BaseFragment;
import com.rallalor.save.worry.ui.adapter.OrderAdapter;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class OrderListFragment extends BaseFragment {

    @InjectView(R.id.listView)
    private PullToRefreshListView listView;
    @InjectView(R.id.emptyView)
    View emptyView;

    ArrayList<OrderBo> orders;
    OrderAdapter adapter;

    /**
     * loadOrders requests purchased orders for 0 and sale orders for 1; any other value sends no
     * request.
     */
    int orderType = 0;
    int monType = 0;
    /**
     * Taken from each response and sent by loadOrders when it appends the next page.
     */
    String cursor = "";

    public void setOrderType(int orderType, int monType) {
        this.orderType = orderType;
        this.monType = monType;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.fragment_order_list, container, false);
        return v;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The list is created before the adapter, which is given this same instance.
        orders = new ArrayList<>();
        adapter = new OrderAdapter(getActivity(), orders, orderType, monType);
        listView.setAdapter(adapter);
        ViewHelper.setupLabels(activity, listView);
    }

    @Override
    protected void initData() {
        super.initData();
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        listView.setOnRefreshListener(new OrderListRefreshListener(this));
        // The first page is requested, and setRefreshing then shows the refresh state on the list.
        loadOrders(true);
        listView.setRefreshing();
    }

    final void loadOrders(boolean refresh) {
        // One callback is built per request, so each response carries its own refresh flag.
        OrderListCallback callback = new OrderListCallback(this, listView, refresh);
        switch (orderType) {
            case 0:
                CarWebApi.getMyPurchasedOrderList(monType, refresh ? "" : cursor, callback);
                break;
            case 1:
                CarWebApi.getMySaleOrderList(monType, refresh ? "" : cursor, callback);
                break;
        }
    }
}
