/*
 * Opens the detail screen's action menu, building an ActionDialog only once with the buyNow and
 * subscribe items hidden and caching it in menuDialog, so later clicks reuse the same dialog.
 */
package com.rallalor.save.worry.ui.sp;

import android.view.View;

import com.rallalor.save.worry.R;

class CarInquiryClickListener implements View.OnClickListener {
    final SPSellDetailActivity detailActivity;

    CarInquiryClickListener(SPSellDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (detailActivity.menuDialog == null) {
            detailActivity.menuDialog = new ActionDialog(this, detailActivity.mContext);
            detailActivity.menuDialog.setItemVisible(R.id.buyNow, false);
            detailActivity.menuDialog.setItemVisible(R.id.subscribe, false);
        }
        detailActivity.menuDialog.show();
    }
}
