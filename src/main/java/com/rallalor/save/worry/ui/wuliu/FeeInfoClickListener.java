/*
 * Opens CancelOrderActivity for the detail activity's orderId with a second argument of 0, started
 * from that activity with request code 17.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class FeeInfoClickListener implements View.OnClickListener{
    final LogisticsDetailActivity outer;

    FeeInfoClickListener(LogisticsDetailActivity finalOuter

            ) {
        this.outer = finalOuter;
    }

    @Override
    public void onClick(View v) {
        CancelOrderActivity cancelOrderActivity = new CancelOrderActivity(outer.orderId,0);

        cancelOrderActivity.startActivityForResult(outer.activity, 17);

    }
}
