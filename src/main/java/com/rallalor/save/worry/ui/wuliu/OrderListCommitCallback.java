/*
 * Applies one page of orders to ActivityLogisticsOrderList. It stores the page and the new cursor,
 * clears old rows on refresh, appends, notifies the adapter and toggles the empty view. E.g. a
 * refresh returning 3 orders gives 3 rows, and a next page of 2 gives 5.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class OrderListCommitCallback extends RequestCallback {
    final ActivityLogisticsOrderList outer;
    final boolean isRefresh;

    OrderListCommitCallback(ActivityLogisticsOrderList activityLogisticsOrderList, LoadingController loadingDialog, PullToRefreshBase refreshView, boolean isRefresh) {
        super(loadingDialog, refreshView);
        outer = activityLogisticsOrderList;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onCommit(ResponseData responseData) {

        outer.pageItems = responseData.getList(EntityLogisticsOrderList.class);
        Logger.debug(""+outer.pageItems.size());
        // The cursor is updated on every successful load, so the next page continues after this
        // one.
        outer.lastId = responseData.getLastId();
        if(isRefresh) {
            outer.orders.clear();
        }
        outer.orders.addAll(outer.pageItems);
        outer.adapter.notifyDataSetChanged();

        // The empty view depends on the total count, so an empty next page keeps the existing rows
        // visible.
        outer.emptyView.setVisibility(outer.orders.size()>0 ? View.GONE : View.VISIBLE);

    }
}
