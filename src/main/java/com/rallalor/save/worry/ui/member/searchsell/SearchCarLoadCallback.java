/*
 * Applies one page of search cars to MySearchcarActivity. It stores the cursor, clears the list
 * first only on refresh, appends the page, redraws, and shows the empty image only when the list
 * ends up empty. The pull-to-refresh view goes to the base callback.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class SearchCarLoadCallback extends RequestCallback {

    final MySearchcarActivity activity;
    final boolean refresh;

    SearchCarLoadCallback(MySearchcarActivity activity, PullToRefreshBase refreshView, boolean
            refresh) {
        super(refreshView);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData response) {
        activity.cursor = response.getCursor();
        ArrayList<SearchCarBo> list = response.getList(SearchCarBo.class);
        // For example, a load-more that returns 0 items keeps the current rows and leaves
        // emptyView hidden if there are any.
        if (refresh) {
            activity.carList.clear();
        }
        activity.carList.addAll(list);
        activity.adapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(activity.carList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
