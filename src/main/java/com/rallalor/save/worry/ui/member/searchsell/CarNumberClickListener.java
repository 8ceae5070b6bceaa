/*
 * On click, reports the quoted car's number to CarWebApi.recordPhone with the fixed first argument
 * 2. The reply is discarded through EmptyCallback.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class CarNumberClickListener implements View.OnClickListener {
    final ActivityMyQuotedPriceDeatil activity;

    CarNumberClickListener(ActivityMyQuotedPriceDeatil activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CarWebApi.recordPhone(2, activity.searchCarBo.getCarNumber(), new EmptyCallback(this));
    }
}
