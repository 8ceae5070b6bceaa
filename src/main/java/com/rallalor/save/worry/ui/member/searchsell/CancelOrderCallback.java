/*
 * Handles the reply to a cancel request sent by CancelOrderClickListener. On success it shows a
 * toast, sets the pay status of the activity's loaded order detail to 3, and redraws the order
 * section from that updated object. It does not reload the order from the server. The loading
 * controller goes to RequestCallback, which also keeps the failure handling.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/** 取消订单回调 */
class CancelOrderCallback extends RequestCallback {

    final CancelOrderClickListener listener;

    CancelOrderCallback(CancelOrderClickListener listener, LoadingController loadingDialog) {
        super(loadingDialog);
        this.listener = listener;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.show("取消订单成功");
        listener.activity.orderDetail.setPayStatus(3);
        listener.activity.fillSalesOrder();
    }
}
