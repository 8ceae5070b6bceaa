/*
 * Maps the two listener methods onto the fragment: a reloads from the first page and b loads the
 * next page from the saved cursor.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class BuyListRefreshListener implements o<ListView> {

    final BuyBidListFragment fragment;

    BuyListRefreshListener(BuyBidListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        fragment.loadList(true);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        fragment.loadList(false);
    }

}
