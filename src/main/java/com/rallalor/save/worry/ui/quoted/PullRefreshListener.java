/*
 * Connects the pull-to-refresh list on the quote list screen to its loader: one callback reloads
 * from the start and the other appends, by passing true or false to loadQuotes.
 */
package com.rallalor.save.worry.ui.quoted;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {

    final QuotedPriceActivity activity;

    PullRefreshListener(QuotedPriceActivity activity){
        this.activity = activity;
    }

    // Reload the list from the start
    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.loadQuotes(true);
    }

    // Append the next page
    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadQuotes(false);
    }
}
