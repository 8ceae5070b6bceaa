/*
 * Click handler that sends the VIP exchange request through CarWebApi.setVip and passes the
 * activity's loading dialog to the VipExchangeCallback that handles the reply.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class VipExchangeClickListener implements View.OnClickListener {
    final VipRechargeActivity activity;

    VipExchangeClickListener(VipRechargeActivity vipRechargeActivity) {
        activity = vipRechargeActivity;
    }

    @Override
    public void onClick(View view) {
        CarWebApi.setVip(new VipExchangeCallback(this, activity.loadingDialog));
    }
}
