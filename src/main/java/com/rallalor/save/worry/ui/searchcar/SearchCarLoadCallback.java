/*
 * Applies a loaded page of cars to the search fragment: stores the next page token, replaces or
 * extends carList, and shows the empty image only when no cars remain.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;

class SearchCarLoadCallback extends RequestCallback {
    final SearchCarFragment fragment;
    final boolean isRefresh;

    SearchCarLoadCallback(SearchCarFragment fragment, LoadingController loadingDialog, PullToRefreshBase listView, boolean isRefresh ) {
        super( loadingDialog, listView);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onCommit(ResponseData resp) {
        fragment.nextPage = resp.getPageToken();
        ArrayList<SearchCarBo> cars = resp.getList(SearchCarBo.class);
        if (isRefresh)
            fragment.carList.clear();
        fragment.carList.addAll(cars);
        // A refresh sets the car adapter again instead of notifying, which also moves the list
        // back from the part adapter after a search.
        if (!isRefresh)
            fragment.carAdapter.notifyDataSetChanged();
        else
            fragment.listView.setAdapter(fragment.carAdapter);
        fragment.emptyView.setVisibility( fragment.carList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
