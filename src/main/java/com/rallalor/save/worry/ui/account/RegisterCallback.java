/*
 * Runs when the phone and code pass validation during registration. It shows the server message,
 * swaps the first form for the success layout and gives nextButton a RegisterClickListener2 built
 * on this callback.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class RegisterCallback extends RequestCallback {

    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity, View button, LoadingController loadingDialog) {
        super(button, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showLongToast(activity.mContext, response.getMessage());

        // 显示成功，切换到设置密码表单
        activity.formLayout.setVisibility(View.GONE);
        activity.successLayout.setVisibility(View.VISIBLE);
        activity.nextButton.setOnClickListener(new RegisterClickListener2(this));
    }
}
