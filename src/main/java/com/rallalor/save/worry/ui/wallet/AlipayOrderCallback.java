/*
 * Handles the order-creation response for ActivityHPutInWithAlipy and hands the parsed RInfo, with
 * the amount captured at construction, to the payment method chosen by page.payType. The View and
 * LoadingController are passed straight to RequestCallback.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class AlipayOrderCallback extends RequestCallback {
    final ActivityHPutInWithAlipy page;
    final double amount;

    AlipayOrderCallback(ActivityHPutInWithAlipy page, View v,
                               LoadingController loadingController, double amount) {
        super(v, loadingController);
        this.page = page;
        this.amount = amount;
    }

    @Override
    public void onCommit(ResponseData rd) {
        RInfo r = rd.parse(RInfo.class);
        // A response that does not parse into RInfo is dropped without any message.
        if (r == null) {
            return;
        }
        switch (page.payType) {
            // payType 1 needs both notifyUrl and rechargeNumber before payWithAlipay is called.
            // payType 3 goes to payWithWeixin with no such check, and any other payType does
            // nothing.
            case 1:
                if (StringUtils2.isEmpty(r.notifyUrl)
                        || StringUtils2.isEmpty(r.rechargeNumber)) {
                    ToastUtil.showAlert(page.activity, "保存订单信息失败!");
                    return;
                }
                page.payWithAlipay(r, amount);
                break;
            case 3:
                page.payWithWeixin(r, amount);
                break;
        }
    }
}
