/*
 * Click handler that opens MyBuyDetailActivity for the order id held in the bid screen's
 * bidDetail, but only when ToastUtil.canProceed allows it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.member.mydark.MyBuyDetailActivity;

class MyDarkOrderClickListener implements View.OnClickListener {
    final ActivityHDarkScanBid activity;

    MyDarkOrderClickListener(ActivityHDarkScanBid activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canProceed(activity.activity)) {
            // bidDetail is set by BidInfoLoadCallback, so the bid data must have loaded before
            // this click.
            new MyBuyDetailActivity(activity.bidDetail.darkPoolOderId).startActivity(activity.activity);
        }
    }
}
