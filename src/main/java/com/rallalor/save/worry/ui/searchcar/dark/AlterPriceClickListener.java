/*
 * Click handler that opens the price-change screen for the bid-view screen's carId when
 * ToastUtil.canProceed allows it, behaving the same as AlterPriceButtonListener.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class AlterPriceClickListener implements View.OnClickListener {
    final ActivityHDarkScanBid activity;

    AlterPriceClickListener(ActivityHDarkScanBid activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canProceed(activity.activity)) {
            // Request code 998 identifies the returned result, and the carId is passed as a
            // string.
            new ActivityHDarkAlterSearchPrice("" + activity.carId).startActivityForResult(activity.activity, 998);
        }
    }

}
