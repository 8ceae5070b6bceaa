/*
 * Maps the two pull gestures on the quoted-price list to ActivityMyQuotedPrice.loadData. A pull
 * down passes true and a pull up passes false, the same values as the refresh flag that
 * QuotedPriceListCallback takes.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** 刷新监听 */
class QuotedPriceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final ActivityMyQuotedPrice activity;

    QuotedPriceRefreshListener(ActivityMyQuotedPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadData(false);
    }
}
