/*
 * Posts the remaining seconds to RegisterActivity's handler on each run. It reaches the activity
 * through the callback that scheduled it.
 */
package com.rallalor.save.worry.ui.account;

import android.os.Message;

import com.rallalor.save.worry.core.AppConstants;

import java.util.TimerTask;

/**
 * 注册页面倒计时
 */
class RegisterCountDownTask extends TimerTask {
    int remainingSeconds = AppConstants.COUNT_DOWN;
    final RegisterSendCodeCallback callback;

    RegisterCountDownTask(RegisterSendCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Message message = new Message();
        // The post-decrement sends the current value first: a start of 3 posts 3, 2, 1, then 0,
        // and the handler cancels the timer on 0.
        message.what = remainingSeconds --;
        callback.activity.countDownHandler.sendMessage(message);
    }
}
