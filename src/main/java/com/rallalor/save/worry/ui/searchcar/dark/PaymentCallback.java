/*
 * Response handler for accepting the seller's quote after payment: it shows the server's message
 * in a dialog whose button finishes the bid screen through PaymentDoneClickListener.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;

class PaymentCallback extends RequestCallback {
    final PaymentResultListener paymentListener;

    PaymentCallback(PaymentResultListener paymentListener) {
        super();
        this.paymentListener = paymentListener;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showMessageDialog(paymentListener.clickListener.activity.activity,
                response.getMessage(), new PaymentDoneClickListener(this));
    }
}
