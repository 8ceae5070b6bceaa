/*
 * Handles the response that loads a special-sale car. A parsed car goes to showCar. A null car
 * shows the not-exists toast and finishes the screen. A request failure also finishes the screen,
 * after the base class's failure handling runs.
 */
package com.rallalor.save.worry.ui.sp;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CarLoadCallback extends RequestCallback {
    final SPSellDetailActivity detailActivity;

    CarLoadCallback(SPSellDetailActivity activity, LoadingController loadingController) {
        super(loadingController);
        this.detailActivity = activity;
    }

    public void onCommit(ResponseData responseData) {
        SpecialSalesCar car = responseData.getData(SpecialSalesCar.class);
        if (car == null) {
            ToastUtil.showToast(R.string.prompt_car_not_exists);
            detailActivity.finish();
            return;
        }
        detailActivity.showCar(car);
    }

    public void onFailure() {
        super.onFailure();
        detailActivity.finish();
    }
}
