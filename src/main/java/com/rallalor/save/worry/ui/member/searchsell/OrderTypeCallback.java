/*
 * Handles the reply for the item behind an order and chooses the entity class by the order's type.
 * Types 0 and 2 fill the screen directly. Type 1 also needs the linked quote, so it starts a
 * second request and passes the parsed car to QuotedPriceLoadCallback, which draws both together.
 * Any other type leaves the screen unchanged, and a failure closes it.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class OrderTypeCallback extends RequestCallback {

    final MyOrderDetailActivity activity;

    OrderTypeCallback(MyOrderDetailActivity activity, LoadingController loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        switch (activity.order.getOrderType()) {
            // 在售车
            case 0:
                activity.fillSalesCar(data.getObject(SalesCarBo.class));
                break;
            // 查询车
            case 1:
                SearchCarBo searchCarBo = data.getObject(SearchCarBo.class);
                // The quote ID is read from orderDetail, so that field must already be set when
                // this reply arrives.
                CarWebApi.getSingleQuoteDetail(activity.orderDetail.getQuoteId(), new QuotedPriceLoadCallback(this, activity.loadingDialog, searchCarBo));
                break;
            // 在售特车
            case 2:
                activity.fillSpecialCar(data.getObject(SpecialSalesCar.class));
                break;
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        activity.finish();
    }
}
