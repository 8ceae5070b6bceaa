/*
 * Callback for the detail request that SearchcarDetailActivity.setupListeners sends. On success it
 * replaces the activity's searchCar with the server's copy and redraws the screen through
 * fillCarInfo. If the reply holds no car, or the request fails, the screen closes.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class DetailLoadCallback extends RequestCallback {

    final SearchcarDetailActivity activity;

    DetailLoadCallback(SearchcarDetailActivity activity, LoadingController lf) {
        super(lf);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData result) {
        SearchCarBo car = result.getData(SearchCarBo.class);
        if (car == null) {
            ToastUtil.showToast(R.string.error_add);
            activity.finish();
        } else {
            // The request is made by car number, so the ID already held is copied onto the new
            // object. Later actions such as delete send searchCar.getCarID().
            car.setCarID(activity.searchCar.getCarID());
            activity.searchCar = car;
            activity.fillCarInfo();
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        activity.finish();
    }
}
