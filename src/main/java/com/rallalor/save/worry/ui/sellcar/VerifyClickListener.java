/*
 * Confirm handler for following a listing: it sends a verification record with the car number, a
 * fixed sale-car label, brand, series, category and official price, and VerifyCallback handles the
 * reply.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class VerifyClickListener implements View.OnClickListener
{
    final SellcarDetailActivity activity;

    VerifyClickListener(SellcarDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick (View v)
    {
        CarWebApi.recordVerify(activity.car.getCarNumber(), "【销车】 核实销车信息", activity.car.getCarBrand(), activity.car.getCarSeries(),
                activity.car.getCarCategory(), activity.car.getOfficialPrice(), new VerifyCallback(this));
    }
}
