/*
 * Timer task that posts the remaining seconds to FindPasswordActivity's handler on each run,
 * counting down from AppConstants.COUNT_DOWN.
 */
package com.rallalor.save.worry.ui.account;

import android.os.Message;

import com.rallalor.save.worry.core.AppConstants;

import java.util.TimerTask;

/**
 * 倒数秒数的Task
 */
class CountDownTask extends TimerTask {

    final FindPasswordActivity activity;
    CountDownTask(FindPasswordActivity activity) {
        this.activity = activity;
    }

	int remainingSeconds = AppConstants.COUNT_DOWN;

	@Override
	public void run() {
		Message message = new Message();
		// The post-decrement sends the current value first. Starting at 3, the runs send 3, 2, 1,
		// 0, and the handler cancels the timer on 0.
		message.what = remainingSeconds--;
		activity.countDownHandler.sendMessage(message);
	}
}
