package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class QuoteListLoadCallback extends RequestCallback {

    final MyQuoteListFragment fragment;
    final boolean refresh;

    QuoteListLoadCallback(MyQuoteListFragment fragment, PullToRefreshBase pullToRefreshBase, boolean refresh) {
        super(pullToRefreshBase);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData res) {
        ArrayList<EntityDarkMyQuoteList> list = res.getList(EntityDarkMyQuoteList.class);
        // An empty page changes nothing unless this is a refresh, which replaces the rows and the
        // cursor. The cursor moves only when rows arrive or on refresh.
        if (refresh || list.size() > 0) {
            fragment.cursor = res.getCursor();
            if (refresh) fragment.quoteList.clear();
            fragment.quoteList.addAll(list);
            fragment.adapter.notifyDataSetChanged();
        }
        // loadingView is shown only while the list holds no rows at all.
        fragment.loadingView.setVisibility(fragment.quoteList.size() > 0 ? View.GONE : View.VISIBLE);
    }

}
