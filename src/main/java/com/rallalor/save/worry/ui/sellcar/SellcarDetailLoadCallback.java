/*
 * Handles the car detail reply for SellcarDetailActivity. A parsed SalesCarBo replaces
 * activity.car and fillCarInfo redraws the page. A reply that cannot be parsed shows an error
 * toast and closes the page, and a failed request closes it after the base failure handling.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SellcarDetailLoadCallback extends RequestCallback {

    SellcarDetailLoadCallback(SellcarDetailActivity activity, LoadingController ctrl) {
        super(ctrl);
        this.activity = activity;
    }

    final SellcarDetailActivity activity;

    @Override
    public void onCommit(final ResponseData data) {
        //解析原始数据
        final SalesCarBo car = data.parseObject(SalesCarBo.class);
        if (car == null) {
            ToastUtil.showToast(R.string.error_unknown);
            activity.finish();
        } else {
            // The car ID is copied from the car the page was opened with, so later calls that use
            // getCarID, such as the collect request in the menu, still get it after the swap.
            car.setCarID(activity.car.getCarID());
            activity.car = car;
            activity.fillCarInfo();
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        activity.finish();
    }
}
