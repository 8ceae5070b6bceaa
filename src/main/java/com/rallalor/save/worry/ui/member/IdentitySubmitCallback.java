/*
 * Request callback for the identity verification submission. On success it shows a fixed
 * confirmation dialog, and the dialog's button runs IdentityDoneListener to update the user and
 * close the activity.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class IdentitySubmitCallback extends RequestCallback {

    final IdentityVerifiedActivity activity;

    IdentitySubmitCallback(IdentityVerifiedActivity activity, View header, LoadingController loadingController) {
        // The header view and loading controller are passed to RequestCallback; of the callback
        // methods, this class overrides only onCommit.
        super(header, loadingController);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.showMessageDialog(
                activity.mContext, "认证请求发送成功",
                new IdentityDoneListener(this)
        );
    }


}
