/*
 * Maps the two pull gestures on the list to MyBidSearchListFragment's loader through its static
 * reload. Pulling down reloads from the start and clears items; pulling up appends the next page
 * after the saved cursor.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MyBidSearchListFragment parent;

    RefreshListener(MyBidSearchListFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        MyBidSearchListFragment.reload(parent, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        MyBidSearchListFragment.reload(parent, false);
    }

}
