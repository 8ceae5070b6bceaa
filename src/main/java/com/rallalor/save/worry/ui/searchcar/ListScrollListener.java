/*
 * Hides the search bar's keyboard each time the list's scroll state changes; single scroll steps
 * are ignored.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
    final SearchCarFragment fragment;

    ListScrollListener( SearchCarFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        fragment.searchBar.hideKeyboard();
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }
}
