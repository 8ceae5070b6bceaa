/*
 * Click handler for the header's left button in SupplementDataActivity; it closes that screen only
 * when ToastUtil.canProceed allows it, the same check the back key uses.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class ExpressCheckClickListener implements View.OnClickListener {

    final SupplementDataActivity activity;

    ExpressCheckClickListener(SupplementDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ToastUtil.canProceed(activity.activity)) {
            return;
        }
        activity.finish();
    }
}
