/*
 * Click handler on the bid-view screen that opens the price-change screen for its car, but only
 * when ToastUtil.canProceed allows it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class AlterPriceButtonListener implements View.OnClickListener {
    final ActivityHDarkScanBid activity;

    AlterPriceButtonListener(ActivityHDarkScanBid activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canProceed(activity.activity)) {
            // Concatenating with an empty string passes carId as text, and the result comes back
            // under request code 998.
            new ActivityHDarkAlterSearchPrice("" + activity.carId).startActivityForResult(activity.activity, 998);
        }
    }

}
