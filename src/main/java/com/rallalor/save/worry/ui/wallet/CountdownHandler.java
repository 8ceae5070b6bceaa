/*
 * Runs the resend countdown on the verification-code button. Each message's what is the number of
 * seconds left: it is shown in the button text, and what - 1 is posted one second later. When what
 * drops below zero, the text is reset and the button is enabled again. For example, starting at 3
 * the button shows 3, 2, 1 and 0, then resets one second after 0.
 */
package com.rallalor.save.worry.ui.wallet;

import android.os.Handler;
import android.os.Message;

import com.rallalor.save.worry.R;

class CountdownHandler extends Handler {

    final WithdrawActivity owner;

    CountdownHandler(WithdrawActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what < 0) {
            owner.sendCodeButton.setText("获取验证码");
            owner.sendCodeButton.setEnabled(true);
        } else {
            owner.sendCodeButton.setText(owner.getString(R.string.reg_time_with_unit, new Object[]{String.valueOf(msg.what)}));
            sendEmptyMessageDelayed(msg.what - 1, 1000);
        }
    }
}
