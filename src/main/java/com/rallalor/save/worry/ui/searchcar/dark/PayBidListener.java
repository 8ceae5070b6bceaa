/*
 * Click handler that starts payment of the bid deposit. It opens the wallet password dialog only
 * when ToastUtil.canPay passes, bid data is loaded, the current user published the search and
 * darkPoolBiddingStatus is 1. The payment outcome goes to PaymentResultListener, which continues
 * the flow.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;

class PayBidListener implements View.OnClickListener {
    final ActivityHDarkScanBid activity;

    PayBidListener(ActivityHDarkScanBid activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canPay(activity.activity)) {
            if (activity.bidDetail != null) {
                if (activity.bidDetail.currentUserIsPublickDarkPool) {
                    // Any other status makes the click do nothing.
                    if (activity.bidDetail.darkPoolBiddingStatus == 1) {
                        WalletManager.showPasswordDialog(
                                activity.activity,
                                new PayInfo(0, activity.getString(R.string.pay_big_deposit), "", 0.0, null, new PaymentResultListener(this))
                        );
                    }
                }
            }
        }
    }
}
