/*
 * Routes an Alipay payment result: success shows the continue-publish dialog, and any other status
 * opens the order finished screen under request 786, the same screen and code OrderPayCallback
 * uses when no deposit is due.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;

import com.rallalor.save.worry.ui.order.OrderFinishedActivity;
import com.solsarix.external.alipay.PayHandler;
import com.solsarix.external.alipay.PayHandler.PayStatus;
import com.solsarix.external.alipay.Result;

class PayResultHandler extends PayHandler {
    final EntrustSearchcarActivity activity;

    PayResultHandler( EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(PayStatus status, Result data) {
        if (status == PayStatus.SUCCESS) {
            activity.showContinuePublishDialog();
        } else {
            Intent later = new Intent(activity.mContext, OrderFinishedActivity.class);
            activity.startActivityForResult(later, 786);
        }
    }
}
