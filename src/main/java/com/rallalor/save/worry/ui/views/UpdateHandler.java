package com.rallalor.save.worry.ui.views;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the animation steps that UISwitchButton.postRunnable sends (what 1000, the Runnable in
 * obj) on the main thread of the button's context.
 */
class UpdateHandler extends Handler {

    UpdateHandler(UISwitchButton button) {
        super(button.getContext().getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            ((Runnable) msg.obj).run();
        }
    }
}
