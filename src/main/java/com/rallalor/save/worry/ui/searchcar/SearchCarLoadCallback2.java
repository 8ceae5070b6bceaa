/*
 * Handles one page of search-car results for SearchCarFilterActivity, handing the pull-to-refresh
 * view to RequestCallback and merging the rows into resultList.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class SearchCarLoadCallback2 extends RequestCallback {
    final SearchCarFilterActivity activity;
    final boolean refresh;

    SearchCarLoadCallback2(SearchCarFilterActivity activity,
            PullToRefreshBase<?> refreshView, boolean refresh) {
        super(refreshView);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData data) {
        ArrayList<SearchCarBo> models = data.getList(SearchCarBo.class);
        activity.lastPageToken = data.getPageToken();
        // A refresh replaces the list, otherwise rows are appended: 10 shown plus 10 new gives 20
        // without refresh, but 10 with refresh.
        if (refresh) {
            activity.resultList.clear();
        }
        activity.resultList.addAll(models);
        activity.resultAdapter.notifyDataSetChanged();
        // The empty image shows only when the merged list has no rows, as after a refresh that
        // returns nothing.
        activity.emptyImage.setVisibility((activity.resultList.size() > 0) ? View.GONE
            : View.VISIBLE);
    }
}
