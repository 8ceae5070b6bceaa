/*
 * Click handler used as the confirm action of the delete dialog. It sends a delete request for the
 * shown car's ID and gives the detail screen's loading controller to DeleteCarCallback.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class DeleteCarClickListener implements View.OnClickListener {

    final SearchcarDetailActivity activity;

    DeleteCarClickListener(SearchcarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CarWebApi.deleteSearchCar( activity.searchCar.getCarID(), new DeleteCarCallback(this, activity.loadingDialog));
    }

}
