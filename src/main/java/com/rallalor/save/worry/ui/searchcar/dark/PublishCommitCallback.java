/*
 * Handles the server reply to the publish request that PublishPayListener sends after a successful
 * payment. On commit it shows a two-choice dialog to view the search or publish another. On
 * failure it first runs the base RequestCallback handling, then offers to republish or cancel.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PublishCommitCallback extends RequestCallback {
    final PublishPayListener owner;

    /**
     * The clicked view and loading controller go to the base callback; owner.owner reaches the
     * SearchCarPriceActivity whose activity hosts both dialogs.
     */
    PublishCommitCallback(PublishPayListener owner, View clickInitiator, LoadingController progressController) {
        super(clickInitiator, progressController);
        this.owner = owner;
    }

    @Override
    public void onCommit(ResponseData rd) {
        ToastUtil.showChoiceDialog(owner.owner.activity, "去看看", "再发一条",
                "系统将在最短时间内按照您的要求匹配最优竞价，找到交易伙伴，请时刻关注你的竞价寻车",
                new CancelClickListener(this),
                new ConfirmClickListener(this));
    }

    @Override
    public void onFailure(ResponseData rd) {
        super.onFailure(rd);
        ToastUtil.showChoiceDialog(owner.owner.activity, "重新发布", "取消", "由于支付失败，此竞价寻车尚未成功发布",
                new RefreshClickListener(this),
                new NoOpClickListener(this));
    }

}
