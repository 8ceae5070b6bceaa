/*
 * Confirm action of the report dialog opened from the call button. It sends a verify record with
 * the shown car's number, brand, series, category and official price plus a fixed description, and
 * hands the reply to ReportCarCallback.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class ReportCarClickListener implements View.OnClickListener {

    final SearchcarDetailActivity activity;

    ReportCarClickListener(SearchcarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.recordVerify(
                activity.searchCar.getCarNumber(),
                "【寻车】 核实寻车信息",
                activity.searchCar.getCarBrand(), activity.searchCar.getCarSeries(), activity.searchCar.getCarCategory(),
                activity.searchCar.getOfficialPrice(),
                new ReportCarCallback(this));
    }
}
