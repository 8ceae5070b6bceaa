/*
 * Passes the receipt prompt, its success message and action code 4 to the detail activity's
 * confirmAction.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class ReceiveClickListener implements View.OnClickListener {
    final LogisticsDetailActivity outer;

    ReceiveClickListener(LogisticsDetailActivity logisticsDetailActivity) {
        outer = logisticsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        outer.confirmAction("确认签收？", "签收成功", 4);
    }
}
