/*
 * Opens the more-options menu on the car detail page. It creates SellcarMenuDialog once, keeps it
 * in activity.dialogHelper and reuses it on later taps.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.R;

class MoreMenuClickListener implements View.OnClickListener {

    MoreMenuClickListener(SellcarDetailActivity activity) {
        this.activity = activity;
    }

    final SellcarDetailActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.dialogHelper == null) {
            activity.dialogHelper = new SellcarMenuDialog(this,activity.mContext);
        }
        // The add-business item shows unless the user is logged in as the car's owner. Logged out
        // means it is shown; logged in with user ID 5 on a car whose user ID is 5 means it is
        // hidden.
        activity.dialogHelper.setItemVisible(R.id.btn_addall,
                !activity.appContext.isLogin()
                        || activity.appContext.getUser_2().getUserID() != activity.car
                        .getUserId());
        activity.dialogHelper.show();
    }
}
