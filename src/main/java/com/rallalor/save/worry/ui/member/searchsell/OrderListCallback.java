/*
 * Applies one page of orders to an OrderListFragment. It stores the new cursor, replaces the rows
 * on refresh or appends them otherwise, then redraws the list and shows the empty view only when
 * no orders remain. The pull-to-refresh view is handed to the base callback.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.OrderBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class OrderListCallback extends RequestCallback {

    final OrderListFragment fragment;
    final boolean refresh;

    OrderListCallback(OrderListFragment fragment, PullToRefreshBase refreshView, boolean refresh) {
        super(refreshView);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData response) {
        fragment.cursor = response.getCursor();
        ArrayList<OrderBo> list = response.getList(OrderBo.class);
        // For example, a refresh that returns 0 orders empties the list and shows emptyView, while
        // a load-more that returns 0 keeps the old rows.
        if (refresh) {
            fragment.orders.clear();
        }
        fragment.orders.addAll(list);
        fragment.adapter.notifyDataSetChanged();
        fragment.emptyView.setVisibility(fragment.orders.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
