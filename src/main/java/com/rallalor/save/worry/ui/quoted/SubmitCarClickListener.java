/*
 * Opens the quote submit screen from the quote list once the user is logged in, passing the
 * selected search car as the "car" extra and 1 as the request code.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class SubmitCarClickListener implements View.OnClickListener {

    final QuotedPriceActivity activity;

    SubmitCarClickListener(QuotedPriceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When checkLogin returns false this click does nothing further.
        if(ToastUtil.checkLogin(activity.appContext5,activity.mContext)){
            // The submit screen is an ActivityHelper, so it is started through the helper.
            QuotedPriceSubmitActivity submit = new QuotedPriceSubmitActivity();
            submit.getIntent().putExtra("car",activity.searchCar);
            submit.startActivityForResult(activity,1);
        }
    }
}
