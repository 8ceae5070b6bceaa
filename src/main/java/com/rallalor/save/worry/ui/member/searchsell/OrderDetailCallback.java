/*
 * Loads the order detail into MyOrderDetailActivity. On success it stores the parsed OrderBo in
 * orderDetail before the two activity calls, so they work on the new reply. It then draws the
 * order section and asks the activity to load the item by type. On failure the screen closes.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.entity.OrderBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/** 订单详情回调 */
class OrderDetailCallback extends RequestCallback {

    final MyOrderDetailActivity activity;

    OrderDetailCallback(MyOrderDetailActivity activity, LoadingController loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        activity.orderDetail = data.getObject(OrderBo.class);
        activity.fillSalesOrder();
        activity.loadDetailByType();
    }

    @Override
    public void onFailure() {
        super.onFailure();
        activity.finish();
    }
}
