/*
 * Handles a click by opening a call dialog through ToastUtil.showCallDialog with the service phone
 * from the activity's appContext5 and a prompt string, passing a ReportPriceClickListener chained
 * back to this listener.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;

/** 联系客服 */
class CallServiceClickListener implements View.OnClickListener {
    final QuotedPriceActivity activity;

    CallServiceClickListener(QuotedPriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.showCallDialog(activity.mContext, activity.appContext5.getPhoneService(),
                activity.getString(R.string.text_poster_call_service),
                new ReportPriceClickListener(this));
    }
}
