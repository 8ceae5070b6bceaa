/*
 * Runs a one-per-second countdown on a Handler by posting itself a new message whose what is one
 * less than the current one. While what is positive, both views are disabled and countdownView
 * shows the remaining count. At 0 or below, both views are re-enabled and their texts restored.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.rallalor.save.worry.R;

final class CountdownHandler extends Handler {
    final TextView countdownView;
    final Context context;
    final TextView actionView;

    CountdownHandler(TextView countdownView, Context context, TextView actionView) {
        this.countdownView = countdownView;
        this.context = context;
        this.actionView = actionView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what > 0) {
            if (countdownView != null) {
                countdownView.setText(context.getString(
                        R.string.label_countdown,
                        String.valueOf(msg.what)));
                countdownView.setEnabled(false);
            }

            if (actionView != null) {
                actionView.setText(R.string.label_get);
                actionView.setEnabled(false);
            }

            Message message = new Message();
            // Example: a first message with what 3 shows 3, then 2, then 1, one second apart. The
            // message with what 0 takes the else branch about three seconds after the start.
            message.what = msg.what - 1;
            // A new Message is built for each tick rather than reusing the one being handled.
            this.sendMessageDelayed(message, 1000);
        } else {
            if (countdownView != null) {
                countdownView.setText(R.string.title_get_captcha);
                countdownView.setEnabled(true);
            }
            if (actionView != null) {
                actionView.setText(R.string.label_get);
                actionView.setEnabled(true);
            }
        }
    }
}
