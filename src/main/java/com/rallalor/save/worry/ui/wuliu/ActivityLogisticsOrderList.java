/*
 * Shows the signed-in user's logistics orders as a paged pull-to-refresh list. The orders list is
 * shared by reference with the adapter, and OrderListCommitCallback fills it in place and calls
 * notifyDataSetChanged. The first page is requested as soon as the adapter is attached. initData
 * adds the refresh listener, which reloads or pages, and the item-click listener, which opens the
 * detail screen.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_logistics_order_list)
public class ActivityLogisticsOrderList extends UmenAnalyticsActivity {

    @InjectFragment(R.id.header)
    private SimpleHeader header;

    @InjectView(R.id.list_view)
    private PullToRefreshListView listView;

    @InjectView(R.id.empty_view_common)
    View emptyView;

    List<EntityLogisticsOrderList> orders;

    OrderListAdapter adapter;

    private LoadingController loadingDialog;


    /**
     * Paging cursor taken from the last response; it is sent only for next-page loads, and a
     * refresh sends "" instead.
     */
    String lastId = "";

    /**
     * The most recent page returned, kept by the callback before it is merged into orders.
     */
    ArrayList<EntityLogisticsOrderList> pageItems;

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("我的物流");
        loadingDialog = new LoadingController(mContext);

        // The adapter gets this same list object, so later in-place changes show after
        // notifyDataSetChanged.
        orders = new ArrayList<EntityLogisticsOrderList>();
        adapter = new OrderListAdapter(this, orders);
        listView.setAdapter(adapter);

        ViewHelper.setupLabels(mContext, listView);
        loadOrders(true);
    }

    @Override
    protected void initData() {
        super.initData();
        listView.setOnRefreshListener(new OrderListRefreshListener(this));
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }


    /*获取物流列表信息(分页)*/
    final void loadOrders(boolean isRefresh) {

        // Shows the refreshing state; the list view is also given to the callback.
        listView.setRefreshing();

        UserBo user = AppContext.getInstance().getUser_2();
        // Requests up to 100 orders by the user's account. A refresh starts from "" and the
        // callback clears the old rows, while a next-page load continues from lastId and appends.
        LogisticsApi.fetchOrdersByPhone(user.getUserAccount(), isRefresh ? "" : lastId,
                100,
                new OrderListCommitCallback(this, loadingDialog, listView, isRefresh));
    }


    /**
     * 任何返回结果都重新加载列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloading with true drops the paging position and returns to the first page.
        super.onActivityResult(requestCode, resultCode, data);

        loadOrders(true);
    }


}
