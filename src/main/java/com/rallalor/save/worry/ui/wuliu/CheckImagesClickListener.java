/*
 * Opens the inspection photo screen with the loaded order's check-car image URLs, started from the
 * detail activity with request code 257. order must already be set by OrderDetailCallback.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class CheckImagesClickListener implements View.OnClickListener {

    final LogisticsDetailActivity outer;

    CheckImagesClickListener(LogisticsDetailActivity logisticsDetailActivity) {
        outer = logisticsDetailActivity;
    }

    @Override
    public void onClick(View v) {
        InspectionPhotoActivity photoActivity = new InspectionPhotoActivity();
        photoActivity.photoUrls = outer.order.getCheckCarImages();
        photoActivity.startActivityForResult(outer.activity, 257);
    }
}
