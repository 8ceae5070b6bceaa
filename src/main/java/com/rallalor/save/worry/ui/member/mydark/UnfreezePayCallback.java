/*
 * Receives the password dialog's outcome for the deposit release. Only on PayStatus.SUCCESS does
 * it call buyerAgreeUnfreeze; any other status sends nothing.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;
import com.rallalor.save.worry.widget.LoadingController;

class UnfreezePayCallback implements PayResultListener {

    final UnfreezeClickListener2 unfreezeClickListener;

    UnfreezePayCallback(UnfreezeClickListener2 cancelOrderWebCallback) {
        this.unfreezeClickListener = cancelOrderWebCallback;
    }

    @Override
    public void onPayResult(PayStatus payStatus, String helpCode, String password) {
        if (payStatus == PayStatus.SUCCESS) {
            // Sends the detail screen's searchCarId, the value 1 and the entered password;
            // FreezePayCallback sends 2 in this place. A new LoadingController on the detail
            // activity goes to the commit callback.
            BlindSearchcarApi.buyerAgreeUnfreeze(unfreezeClickListener.detail.searchCarId,
                    1, password, new UnfreezeCommitCallback2(this,
                            new LoadingController(unfreezeClickListener.detail.activity)));
        }
    }

}
