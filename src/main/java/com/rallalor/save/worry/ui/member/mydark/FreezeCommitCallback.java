/*
 * Handles the server's reply to the seller-deposit release. On commit it shows a success toast,
 * then disables the detail screen's unfreezeButton and relabels it, so that button cannot send the
 * request again.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class FreezeCommitCallback extends RequestCallback {

    final FreezePayCallback passwordCallback;

    FreezeCommitCallback(FreezePayCallback passwordCallback, LoadingController loadingView) {
        super(loadingView);
        this.passwordCallback = passwordCallback;
    }

    @Override
    public void onCommit(ResponseData res) {
        ToastUtil.show("解冻诚意金成功");
        // Reaches the activity back through the pay callback and the click listener, the chain
        // that started this request.
        passwordCallback.freezeClickListener.detail.unfreezeButton.setEnabled(false);
        passwordCallback.freezeClickListener.detail.unfreezeButton.setText("已同意解冻");
    }

}
