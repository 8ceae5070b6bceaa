/*
 * Updates FindPasswordActivity's send-code button from the seconds that CountDownTask posts. A
 * positive count shows the countdown text and makes the button unclickable. Zero or less restores
 * the send-code label and clickability and cancels the activity's timer.
 */
package com.rallalor.save.worry.ui.account;

import android.os.Handler;
import android.os.Message;

import com.rallalor.save.worry.R;

class CountDownHandler extends Handler {

    final FindPasswordActivity activity;

    CountDownHandler(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        int seconds = msg.what;
        if(seconds > 0) {
            activity.sendCodeButton.setText(activity.getString(R.string.count_down, String.valueOf(seconds)));
            activity.sendCodeButton.setClickable(false);
        }
        else {
            activity.sendCodeButton.setText(R.string.send_code);
            activity.sendCodeButton.setClickable(true);
            activity.countDownTimer.cancel();
        }
    }
}
