/*
 * Handles the VIP exchange reply: on success it shows a fixed success toast and asks
 * VipRechargeActivity to reload its VIP info, so the screen shows the updated state. Failures are
 * left to the base callback.
 */
package com.rallalor.save.worry.ui.member;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class VipExchangeCallback extends RequestCallback {
    final VipExchangeClickListener parent;

    VipExchangeCallback(VipExchangeClickListener clickListener, LoadingController loadingController) {
        super(loadingController);
        parent = clickListener;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        ToastUtil.show("兑换成功");
        parent.activity.loadVipInfo();
    }
}
