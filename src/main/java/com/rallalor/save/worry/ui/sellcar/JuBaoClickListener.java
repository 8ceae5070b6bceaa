/*
 * Submit handler for the report page: it hides the keyboard over reasonEdit first, then calls
 * submitReport.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.helper.ViewUtils2;

class JuBaoClickListener implements View.OnClickListener {

    JuBaoClickListener(JuBaoActivity activity) {
        this.activity = activity;
    }

    final JuBaoActivity activity;

    @Override
    public void onClick(View v) {
        ViewUtils2.hideKeyboard(activity.mContext, new View[]{activity.reasonEdit});
        activity.submitReport();
    }
}
