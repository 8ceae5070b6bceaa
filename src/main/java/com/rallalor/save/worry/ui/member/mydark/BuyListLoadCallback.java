/*
 * Receives one page of purchase orders from getMyBuyOrderList and passes it, with the refresh flag
 * and the response, to the fragment's applyList.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class BuyListLoadCallback extends RequestCallback {

    final BuyBidListFragment fragment;
    /**
     * Fixed when the request is made, so the reply knows whether to replace the rows or append to
     * them.
     */
    final boolean refresh;

    BuyListLoadCallback(BuyBidListFragment fragment, PullToRefreshBase pullToRefreshBase, boolean refresh) {
        super(pullToRefreshBase);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData res) {
        ArrayList<EntityDarkMyBuyList> list = res.getList(EntityDarkMyBuyList.class);
        fragment.applyList(refresh, res, list);
    }

}
