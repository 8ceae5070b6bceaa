/*
 * Opens RatingHelper for the loaded order's log number, passed as its orderNumber, and starts it
 * from the detail activity with request code 257.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class RateOrderClickListener implements View.OnClickListener {

    final LogisticsDetailActivity outer;

    RateOrderClickListener(LogisticsDetailActivity logisticsDetailActivity) {
        outer = logisticsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        RatingHelper ratingHelper = new RatingHelper(outer.order.getLogNumber());
        ratingHelper.startActivityForResult(outer.activity, 257);
    }
}
