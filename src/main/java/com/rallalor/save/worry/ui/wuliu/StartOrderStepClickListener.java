/*
 * Opens ReinspectActivity for the detail activity's orderId with a second argument of 1, started
 * from that activity with request code 16.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class StartOrderStepClickListener implements View.OnClickListener {

    final LogisticsDetailActivity outer;

    StartOrderStepClickListener(LogisticsDetailActivity logisticsDetailActivity) {
        outer = logisticsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        ReinspectActivity reinspectActivity = new ReinspectActivity(outer.orderId, 1);
        reinspectActivity.startActivityForResult(outer.activity, 16);
    }
}
