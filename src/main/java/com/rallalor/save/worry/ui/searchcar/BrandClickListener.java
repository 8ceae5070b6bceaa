/*
 * Opens the car brand chooser for a result; the result comes back to the activity's
 * onActivityResult with request code 83.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.chooser.CarBrandActivity;

class BrandClickListener implements View.OnClickListener {
    final EntrustSearchcarActivity activity;

    BrandClickListener( EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.mContext, CarBrandActivity.class);
        activity.startActivityForResult(intent, 83);
    }
}
