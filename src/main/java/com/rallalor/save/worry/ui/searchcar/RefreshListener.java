/*
 * Chooses what a pull on the search fragment's list reloads: with search text present both
 * directions rerun the part search, otherwise cars load without the loading dialog.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.StringUtils2;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final SearchCarFragment fragment;

    RefreshListener( SearchCarFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        boolean isSearch = !StringUtils2.isEmpty(fragment.searchBar.getText());
        if (isSearch) {
            fragment.searchParts();
        } else {
            // Pull-down passes clearCache true to restart from the first page; pull-up passes
            // false to continue from fragment.nextPage.
            fragment.loadCarList(false, true);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        boolean isSearch = !StringUtils2.isEmpty(fragment.searchBar.getText());
        if (isSearch) {
            fragment.searchParts();
        } else {
            fragment.loadCarList(false, false);
        }
    }
}
