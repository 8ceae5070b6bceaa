/*
 * Receives the wallet password dialog's result. Only on PayStatus.SUCCESS does it send the
 * seller-delivered request, with the activity's searchCarId, the entered password and an
 * UnfreezeCommitCallback for the reply; any other status does nothing.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;
import com.rallalor.save.worry.widget.LoadingController;

class UnfreezePasswordCallback implements PayResultListener {
    final UnfreezeClickListener parent;

    UnfreezePasswordCallback(UnfreezeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPayResult(PayStatus status, String payStyle, String password) {
        if (status == PayStatus.SUCCESS) {
            BlindSearchcarApi.sellerGiveCar(this.parent.activity.searchCarId, password, new UnfreezeCommitCallback(this, new LoadingController(this.parent.activity.activity)));
        }
    }
}
