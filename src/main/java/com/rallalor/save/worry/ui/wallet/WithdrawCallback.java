/*
 * Handles a successful withdrawal application. It shows a toast, opens the withdrawal record list
 * from the current screen and then finishes WithdrawActivity, so going back from the list does not
 * return to the filled form.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/**
 * 提现回调
 */
class WithdrawCallback extends RequestCallback {
    final WithdrawActivity owner;

    WithdrawCallback(WithdrawActivity owner, LoadingController dialog) {
        super(dialog);
        this.owner = owner;
    }

    @Override
    public void onCommit(ResponseData rd) {
        ToastUtil.showToast("申请提现成功");
        new WithdrawRecordActivity().startActivity(owner.activity);
        owner.finish();
    }
}
