/*
 * Click handler that sends the detail screen's current car number, brand, series, category and
 * official price to CarWebApi.recordVerify, labelled as a special-sale source inquiry, with
 * AskSuccessCallback handling the reply.
 */
package com.rallalor.save.worry.ui.sp;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class AskClickListener implements View.OnClickListener {
    final SPSellDetailActivity detailActivity;

    AskClickListener(SPSellDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.recordVerify(detailActivity.car.getCarNumber(), "【特卖车】 询问车源",
                detailActivity.car.getCarBrand(),
                detailActivity.car.getCarSeries(),
                detailActivity.car.getCarCategory(),
                detailActivity.car.getOfficePrice(),
                new AskSuccessCallback(this));
    }
}
