/*
 * On any message, calls a() on the callback given at construction, provided it is not null.
 * ViewHelper.scheduleCallback posts to this handler with a delay.
 */
package com.rallalor.save.worry.helper;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.b_2;

/**
 * 延迟调用
 */
class DelayedCallbackHandler extends Handler {

    private b_2 callback;

    public DelayedCallbackHandler(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (callback != null) {
            callback.a();
        }
    }

}
