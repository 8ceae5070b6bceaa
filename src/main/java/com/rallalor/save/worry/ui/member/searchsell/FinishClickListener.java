/*
 * Closes MyOrderActivity on any click of the view this listener is attached to.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    FinishClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
