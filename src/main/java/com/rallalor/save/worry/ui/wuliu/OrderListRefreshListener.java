/*
 * Connects the list's two refresh callbacks to paging: a() reloads from the first page, and b()
 * fetches the next page from the lastId cursor.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class OrderListRefreshListener implements o<ListView> {
    final ActivityLogisticsOrderList outer;

    OrderListRefreshListener(ActivityLogisticsOrderList activityLogisticsOrderList) {
        outer= activityLogisticsOrderList;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        outer.loadOrders(true);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        outer.loadOrders(false);
    }
}
