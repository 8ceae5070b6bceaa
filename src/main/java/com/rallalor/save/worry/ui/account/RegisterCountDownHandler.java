/*
 * Applies the seconds posted by RegisterCountDownTask to RegisterActivity. While the count is
 * positive, the send-code button shows the countdown and both code buttons are disabled. At zero
 * the label and both buttons are restored and countDownTimer is cancelled, which stops further
 * posts.
 */
package com.rallalor.save.worry.ui.account;

import android.os.Handler;
import android.os.Message;

import com.rallalor.save.worry.R;

/**
 * 注册页面倒计时Handler
 */
class RegisterCountDownHandler extends Handler {

    final RegisterActivity activity;

    RegisterCountDownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int seconds = msg.what;
        if(seconds > 0) {
            activity.sendCodeButton.setText(activity.getString(R.string.count_down, String.valueOf(seconds)));
            activity.sendCodeButton.setEnabled(false);
            activity.voiceCodeButton.setEnabled(false);
        }
        else {
            activity.sendCodeButton.setText(R.string.send_code);
            activity.sendCodeButton.setEnabled(true);
            activity.voiceCodeButton.setEnabled(true);
            activity.countDownTimer.cancel();
        }
    }
}
