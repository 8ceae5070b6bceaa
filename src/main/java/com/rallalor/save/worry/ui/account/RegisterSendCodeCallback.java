/*
 * After a text or voice code request succeeds, it shows the server message and starts a new Timer
 * on the activity. The first tick comes after one second, then one every second.
 */
package com.rallalor.save.worry.ui.account;

import java.util.Timer;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class RegisterSendCodeCallback extends RequestCallback {
    final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity, LoadingController loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showLongToast(activity.mContext, response.getMessage());
        // This replaces countDownTimer, so RegisterCountDownHandler cancels the newest timer when
        // its count reaches zero.
        activity.countDownTimer = new Timer();
        activity.countDownTimer.schedule(new RegisterCountDownTask(this), 1000, 1000);
    }
}
