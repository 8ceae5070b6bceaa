/*
 * Decides what follows a successful order submit: a deposit payment through Alipay, the order
 * finished screen, or the continue-publish dialog.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.order.OrderFinishedActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.solsarix.external.alipay.AlipayOrder;

import org.json.JSONObject;

class OrderPayCallback extends RequestCallback {
    final EntrustSearchcarActivity activity;
    final AlipayOrder order;

    OrderPayCallback( EntrustSearchcarActivity activity, View point, LoadingController loadingDialog,
    AlipayOrder order ) {
        super(point, loadingDialog );
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onCommit(ResponseData resp) {
        // Only carKind 2, the third intention option, takes the order path; every other kind goes
        // straight to the continue-publish dialog.
        if (activity.carKind == 2) {
            // A deposit is checked only when carSource is 0 and the response has a JSON body; a
            // missing or zero earnestMoney falls through to the finished screen.
            if (activity.carSource == 0) {
                JSONObject o = resp.getJson();
                if (o != null) {
                    int paymentID = o.optInt("paymentID");
                    int deposit = o.optInt("earnestMoney");
                    // a deposit is due: pay it before finishing the order
                    if (deposit > 0) {
                        // For example paymentID 1024 and earnestMoney 500 give order number "1024"
                        // at price "500".
                        order.setOrderNumber(paymentID + "");
                        order.setPrice(String.valueOf(deposit));
                        activity.payWithAlipay(order);
                        return;
                    }
                }
            }
            Intent d = new Intent(activity.mContext, OrderFinishedActivity.class);
            activity.startActivityForResult(d, 786);
        } else {
            activity.showContinuePublishDialog();
        }
    }
}
