/*
 * Refresh listener for the favorite list: a() reloads from the first page with loadData(true), and
 * b() loads the next page with loadData(false), which sends the cursor saved from the last
 * response.
 */
package com.rallalor.save.worry.ui.member;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {
    final MemberListFragment fragment;

    ListRefreshListener(MemberListFragment memberListFragment) {
        fragment = memberListFragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        fragment.loadData(true);
    }

    @Override
    public void b(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        fragment.loadData(false);
    }
}
