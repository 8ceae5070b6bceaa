/*
 * Sends a verification record to CarWebApi.recordVerify when the service call dialog's listener
 * fires, reading the car's number, brand, series, category and official price from
 * QuotedPriceActivity.searchCar at click time.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

/** 核实报价信息 */
class ReportPriceClickListener implements View.OnClickListener {
    final CallServiceClickListener parent;

    ReportPriceClickListener(CallServiceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.recordVerify(parent.activity.searchCar.getCarNumber(),
                "【寻车】 核实报价信息", parent.activity.searchCar
                        .getCarBrand(), parent.activity.searchCar
                        .getCarSeries(), parent.activity.searchCar
                        .getCarCategory(),
                parent.activity.searchCar.getOfficialPrice(), new ReportPriceCallback(this));
    }
}
