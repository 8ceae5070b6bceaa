/*
 * Click handler that sends a phone record of type 2 for the detail screen's current car number and
 * passes the reply to StatusCallback.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class CarStatusClickListener implements View.OnClickListener {

    final SearchcarDetailActivity parent;

    CarStatusClickListener(SearchcarDetailActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.recordPhone(2, parent.searchCar.getCarNumber(), new StatusCallback(this));
    }

}
