/*
 * Requests the first of two order-count results for MyOrderActivity. On success it stores
 * firstPayNumber and refreshes the tab titles, and only then requests the sale-order status
 * counts. A failure closes the screen and skips the second request.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;

class PayNumberCallback extends RequestCallback {
    final MyOrderActivity activity;

    PayNumberCallback(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        activity.firstPayNumber = data.getObject(PayNumber.class);
        activity.refreshTabTitles();

        CarWebApi.getMySaleOrderStatusCount(new PayNumberRetryCallback(this));
    }

    @Override
    public void onFailure() {
        super.onFailure();
        activity.finish();
    }
}
