/*
 * On click, sends a cancel request for the order shown on MyOrderDetailActivity. The reply goes to
 * CancelOrderCallback, which reaches back to the activity through this listener's activity field.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class CancelOrderClickListener implements View.OnClickListener {

    final MyOrderDetailActivity activity;

    CancelOrderClickListener(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CarWebApi.applyCancelOrder(activity.order.getOrderNumber(),
                new CancelOrderCallback(this, activity.loadingDialog));
    }
}
