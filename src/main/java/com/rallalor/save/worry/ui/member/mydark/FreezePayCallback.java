/*
 * Receives the password dialog's outcome for the seller-deposit release. Only on PayStatus.SUCCESS
 * does it call buyerAgreeUnfreeze; any other status sends nothing.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;
import com.rallalor.save.worry.widget.LoadingController;

class FreezePayCallback implements PayResultListener {

    final FreezeClickListener freezeClickListener;

    FreezePayCallback(FreezeClickListener cancelOrderWebCallback) {
        this.freezeClickListener = cancelOrderWebCallback;
    }

    @Override
    public void onPayResult(PayStatus payStatus, String helpCode, String password) {
        if (payStatus == PayStatus.SUCCESS) {
            // Sends the detail screen's searchCarId, the value 2 and the entered password;
            // UnfreezePayCallback makes the same call with 1 in this place. A new
            // LoadingController on the detail activity goes to the commit callback.
            BlindSearchcarApi.buyerAgreeUnfreeze(freezeClickListener.detail.searchCarId,
                    2, password, new FreezeCommitCallback(this,
                            new LoadingController(freezeClickListener.detail.activity)));
        }
    }

}
