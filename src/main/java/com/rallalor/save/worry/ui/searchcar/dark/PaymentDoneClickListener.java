/*
 * Dialog button handler that finishes the bid screen, which it reaches through the chain of
 * PaymentCallback, PaymentResultListener and PayBidListener.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class PaymentDoneClickListener implements View.OnClickListener {
    final PaymentCallback callback;

    PaymentDoneClickListener(PaymentCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.paymentListener.clickListener.activity.finish();
    }
}
