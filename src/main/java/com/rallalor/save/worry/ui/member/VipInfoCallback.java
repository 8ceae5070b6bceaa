/*
 * Handles the VIP info response by parsing one VIPInfo object into the activity's vipInfo field
 * and then calling bindVipInfo, so the field already holds the new value when binding runs.
 * Loading-dialog handling is left to the base callback.
 */
package com.rallalor.save.worry.ui.member;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class VipInfoCallback extends RequestCallback {
    final VipRechargeActivity activity;

    VipInfoCallback(VipRechargeActivity vipRechargeActivity, LoadingController loadingController) {
        super(loadingController);
        activity = vipRechargeActivity;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        activity.vipInfo = responseData.getObject(VipRechargeActivity.VIPInfo.class);
        activity.bindVipInfo();
    }
}
