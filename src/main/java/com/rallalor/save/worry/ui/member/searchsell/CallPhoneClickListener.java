/*
 * Starts the service call from the order screen: any click on the bound view passes the activity's
 * context to ToastUtil.callService.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class CallPhoneClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    CallPhoneClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ToastUtil.callService(activity.mContext);
    }
}
