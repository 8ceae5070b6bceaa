/*
 * Asks the detail activity to confirm cancelling the order, passing the prompt, the success
 * message and action code 3 to confirmAction.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
    final LogisticsDetailActivity outer;

    CancelOrderClickListener(LogisticsDetailActivity logisticsDetailActivity) {
        outer = logisticsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        outer.confirmAction("确认取消订单？", "取消订单成功", 3);
    }
}
