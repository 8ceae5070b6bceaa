/*
 * Handles the first of two chained requests on the quoted-price detail screen. It fills the car
 * section, then requests the quote detail, whose reply DetailQuotedPriceCallback handles. No
 * loading controller is passed to the superclass, so each path that ends here hides the activity's
 * loading dialog itself.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;

/** 查询车 */
class DetailCarCallback extends RequestCallback {
    final ActivityMyQuotedPriceDeatil activity;

    DetailCarCallback(ActivityMyQuotedPriceDeatil activity) {
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        SearchCarBo searchCar = data.getObject(SearchCarBo.class);
        // A missing car shows the server message and closes the screen. On success the dialog
        // stays up for the second request.
        if(searchCar == null) {
            activity.loadingDialog.hide();
            ToastUtil.show(data.getMessage());
            activity.finish();
        } else {
            activity.fillCarInfo(searchCar);
            CarWebApi.getSingleQuoteDetail(activity.quotedPrice.getQuoteID(), new DetailQuotedPriceCallback(this));
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        activity.loadingDialog.hide();
        activity.finish();
    }
}
