package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    final ActivityMyQuotedPriceDeatil activity;

    ContactClickListener(ActivityMyQuotedPriceDeatil activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The service call is made through the activity's appContext.
        activity.appContext.callService(activity.mContext);
    }
}
