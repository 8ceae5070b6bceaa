package com.rallalor.save.worry.ui.member.searchsell;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Links the search-car list's gestures to loadCars. Pulling down reloads from an empty cursor and
 * replaces the rows, and pulling up sends the stored cursor and appends.
 */
class SearchCarRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MySearchcarActivity activity;

    SearchCarRefreshListener(MySearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadCars(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadCars(false);
    }
}
