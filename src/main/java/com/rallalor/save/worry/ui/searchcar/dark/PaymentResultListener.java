/*
 * Receives the wallet payment outcome for PayBidListener and, only on SUCCESS, requests acceptance
 * of the frozen bid using the car id, its bidId and the payment order id.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;

class PaymentResultListener implements PayResultListener {
    final PayBidListener clickListener;

    PaymentResultListener(PayBidListener l) {
        super();
        this.clickListener = l;
    }

    @Override
    public void onPayResult(PayStatus payStatus, String jsonResult, String orderID) {
        // Every status other than SUCCESS passes through the switch with no action.
        switch (payStatus) {
            case SUCCESS: {
                BlindSearchcarQuoteApi.agreeSellerQuote("" + clickListener.activity.carId,
                        clickListener.activity.bidDetail.freezeUserInfo.bidId,
                        orderID,
                        new PaymentCallback(this));
                break;
            }
        }
    }
}
