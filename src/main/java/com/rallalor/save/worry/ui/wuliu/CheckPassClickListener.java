/*
 * Passes the inspection-pass prompt, its success message and action code 2 to the detail
 * activity's confirmAction.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class CheckPassClickListener implements View.OnClickListener{
    final LogisticsDetailActivity outer;

    CheckPassClickListener(LogisticsDetailActivity logisticsDetailActivity) {
        outer = logisticsDetailActivity;
    }

    @Override
    public void onClick(View v) {

        outer.confirmAction("确认通过验车？","验车成功",2);
    }
}
