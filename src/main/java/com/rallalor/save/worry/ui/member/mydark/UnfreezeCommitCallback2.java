/*
 * Handles the server's reply to the deposit request. On commit it shows a payment-success toast,
 * sets the detail data's agree-unfreeze flag, and disables and relabels the pay button.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class UnfreezeCommitCallback2 extends RequestCallback {

    final UnfreezePayCallback passwordCallback;

    UnfreezeCommitCallback2(UnfreezePayCallback passwordCallback, LoadingController loadingView) {
        super(loadingView);
        this.passwordCallback = passwordCallback;
    }

    @Override
    public void onCommit(ResponseData res) {
        ToastUtil.show("支付订金成功");
        // detail.detail is the screen's data object; FreezeCommitCallback changes only its own
        // button and sets no flag like this one.
        passwordCallback.unfreezeClickListener.detail.detail.setAgreeUnfreezeMoney(true);
        passwordCallback.unfreezeClickListener.detail.payButton.setEnabled(false);
        passwordCallback.unfreezeClickListener.detail.payButton.setText("已同意支付");
    }

}
