/*
 * On click, sends an agree-unfreeze request for the activity's current order number. The
 * FreezeCallback it creates uses this listener to reach the same activity and its loading dialog.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.ui.wallet.WalletApi;

class FreezeClickListener implements View.OnClickListener {

    final MyOrderDetailActivity activity;

    FreezeClickListener(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WalletApi.agreeUnfreeze(activity.order.getOrderNumber(),
                new FreezeCallback(this, activity.loadingDialog));
    }
}
