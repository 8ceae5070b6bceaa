/*
 * Reacts to the PayHandler result of a payment started by ActivityHPutInWithAlipy. Success shows a
 * toast and finishes the screen's activity, failure shows an alert and keeps the screen open,
 * processing shows a toast, and cancellation is silent. Each status is logged first.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ToastUtil;
import com.solsarix.external.alipay.PayHandler;
import com.solsarix.external.alipay.PayHandler.PayStatus;
import com.solsarix.external.alipay.Result;

class AlipayPayResultHandler extends PayHandler {
    final ActivityHPutInWithAlipy activity;

    AlipayPayResultHandler(ActivityHPutInWithAlipy activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PayStatus status, Result result) {
        Logger.debug("status = " + status);
        if (status == PayStatus.SUCCESS) {
            ToastUtil.toastText("支付成功");
            activity.activity.finish();
        } else if (status == PayStatus.CANCELED) {
            // cancelled by the user, nothing to report
        } else if (status == PayStatus.FAILED) {
            ToastUtil.showAlert(activity.activity, "支付失败！");
        } else if (status == PayStatus.PROCESSING) {
            ToastUtil.toastText("充值正在处理中……");
        }
    }
}
