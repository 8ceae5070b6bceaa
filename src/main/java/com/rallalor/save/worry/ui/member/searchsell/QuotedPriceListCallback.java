/*
 * Handles one page of the quoted-price list. The reply's cursor is stored in the activity's
 * keyword field. On a refresh the old items are cleared first; otherwise the new items are
 * appended. The empty image shows only when the combined list is empty: a refresh returning
 * nothing shows it, while a load-more returning nothing keeps earlier rows and leaves it hidden.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

/** 我的报价单回调 */
class QuotedPriceListCallback extends RequestCallback {

    final ActivityMyQuotedPrice activity;
    final boolean refresh;

    QuotedPriceListCallback(ActivityMyQuotedPrice activity, PullToRefreshBase listView,
            boolean refresh) {
        super(listView);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData data) {
        ArrayList<QuotedPrice> quotedPrices = data.getList(QuotedPrice.class);
        activity.keyword = data.getCursor();

        if(refresh) {
            activity.quotedPrices.clear();
        }

        activity.quotedPrices.addAll(quotedPrices);
        activity.adapter.notifyDataSetInvalidated();

        // 空界面
        activity.emptyImage.setVisibility(activity.quotedPrices.size() > 0 ? View.GONE
                : View.VISIBLE);
    }
}
