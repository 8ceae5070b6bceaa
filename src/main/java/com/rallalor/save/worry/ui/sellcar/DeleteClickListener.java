/*
 * Confirm-button handler for deleting a listing: it sends a delete request for the detail screen's
 * car number and hands that screen's loadingDialog to the DeleteCallback.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class DeleteClickListener implements View.OnClickListener
{
    final SellcarDetailActivity activity;

    DeleteClickListener(SellcarDetailActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick (View v)
    {
        CarWebApi.deleteSaleCar(activity.car.getCarNumber(), new DeleteCallback(this, activity.loadingDialog));
    }
}
