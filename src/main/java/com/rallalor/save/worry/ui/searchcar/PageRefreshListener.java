/*
 * Maps the helper list's pull gestures to delegate.loadCars, passing true for a pull-down refresh
 * and false for a pull-up.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchcarListHelper delegate;

    PageRefreshListener( SearchcarListHelper delegate ) {
        this.delegate = delegate;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        delegate.loadCars(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        delegate.loadCars(false);
    }
}
