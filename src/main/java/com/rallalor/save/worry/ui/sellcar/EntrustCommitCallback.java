/*
 * Handles a successful entrust-sell submission. The view and the loading controller go to the base
 * callback, and onCommit shows a confirm dialog asking whether to keep publishing. Each of the two
 * listeners it passes holds this callback so it can reach the activity: one moves on to the car
 * search filter, the other starts a new entrust, and both close the current page.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class EntrustCommitCallback extends RequestCallback {

    EntrustCommitCallback(EntrustSellcarActivity activity, View view,
                          LoadingController ctrl) {
        super(view, ctrl);
        this.activity = activity;
    }

    final EntrustSellcarActivity activity;

    @Override
    public void onCommit(final ResponseData data) {
        ToastUtil.showConfirmDialog(activity.mContext,
                "不了", "继续发布",
                "委托销车成功，继续发布资源？",
                new ContinuePublishClickListener(this),
                new EntrustAgainClickListener(this));
    }
}
