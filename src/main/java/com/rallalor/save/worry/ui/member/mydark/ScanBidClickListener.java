/*
 * Opens the bid view for the loaded search after a login check. It puts the search id under carId
 * and the input-car flag under isInput in the helper's intent.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.ActivityHDarkScanBid;

class ScanBidClickListener implements View.OnClickListener {

    final MyBidSearchDetailFragment parent;

    ScanBidClickListener(MyBidSearchDetailFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.checkLogin(parent.activity)) {
            ActivityHDarkScanBid activityH = new ActivityHDarkScanBid();
            // Both extras go into the helper's own intent, so they have to be added before
            // startActivity is called.
            activityH.getIntent().putExtra("carId",
                    parent.search.getBlindSearchcarID());
            activityH.getIntent().putExtra("isInput",
                    parent.search.isInputCar());
            activityH.startActivity(parent.activity);
        }

    }

}
