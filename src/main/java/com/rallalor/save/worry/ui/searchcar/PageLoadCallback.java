/*
 * Applies one page of search cars to the list helper: stores the next page token, replaces or
 * extends carList, and shows the loading view only when the list ends up empty.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class PageLoadCallback extends RequestCallback {
    final SearchcarListHelper delegate;
    final boolean isRefresh;

    PageLoadCallback(SearchcarListHelper delegate, PullToRefreshBase listView, boolean isRefresh ) {
        super( listView);
        this.delegate = delegate;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onCommit(ResponseData resp) {
        delegate.pageToken = resp.getPageToken();
        ArrayList<SearchCarBo> cars = resp.getList(SearchCarBo.class);
        // A refresh clears first, so a pull-down replaces the list; a load-more appends, e.g. 20
        // cars plus 10 more gives 30.
        if (isRefresh)
            delegate.carList.clear();
        delegate.carList.addAll(cars);
        delegate.adapter.notifyDataSetChanged();
        delegate.loadingView.setVisibility( delegate.carList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
