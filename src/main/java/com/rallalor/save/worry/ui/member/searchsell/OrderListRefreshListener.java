/*
 * Maps the order list's two pull gestures to loads. Pulling down reloads with an empty cursor and
 * replaces the rows, and pulling up sends the stored cursor and appends.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final OrderListFragment fragment;

    OrderListRefreshListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadOrders(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadOrders(false);
    }
}
