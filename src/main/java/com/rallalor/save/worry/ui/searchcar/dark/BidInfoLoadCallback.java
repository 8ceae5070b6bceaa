/*
 * Request callback for loading a car's bid data: when the response parses into EntityAllBid, it
 * stores that on the activity, then refreshes the bid list and the action button and hides the
 * state view.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class BidInfoLoadCallback extends RequestCallback {
    final ActivityHDarkScanBid activity;

    BidInfoLoadCallback(ActivityHDarkScanBid activity, LoadingController progress) {
        super(progress);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData response) {
        ActivityHDarkScanBid.EntityAllBid entityAllBid = response.getData(ActivityHDarkScanBid.EntityAllBid.class);
        // A response that does not parse leaves the earlier bid data and the state view as they
        // were.
        if (entityAllBid != null) {
            // 获取成功，更新报价状态
            activity.bidDetail = entityAllBid;
            activity.refreshBidInfo();
            activity.updateActionButton();
            activity.stateView.setVisibility(View.GONE);
        }
    }
}
