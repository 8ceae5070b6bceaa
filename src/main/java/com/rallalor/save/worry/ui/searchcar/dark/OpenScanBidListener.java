/*
 * Click handler on the dark-search screen that opens ActivityHDarkScanBid for the current search,
 * passing the carId and isInput extras and expecting a result under request code 778.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class OpenScanBidListener implements View.OnClickListener {
    final DarkSearchCarActivity owner;

    OpenScanBidListener(DarkSearchCarActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canProceed(owner.activity)) {
            ActivityHDarkScanBid activity = new ActivityHDarkScanBid();
            // Integer.parseInt throws if the search id is not a decimal integer.
            activity.getIntent().putExtra("carId", Integer.parseInt(owner.darkSearch.getBlindSearchcarID()));
            activity.getIntent().putExtra("isInput", owner.darkSearch.isInputCar());
            activity.startActivityForResult(owner.activity, 778);
        }
    }
}
