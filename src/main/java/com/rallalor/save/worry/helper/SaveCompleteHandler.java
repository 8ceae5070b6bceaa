/*
 * Shows the save-complete toast through the application context for every message, whatever it
 * contains.
 */
package com.rallalor.save.worry.helper;

import android.os.Handler;
import android.os.Message;

import com.rallalor.save.worry.core.AppContext;

final class SaveCompleteHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        ToastUtil.show(AppContext.getInstance(), "保存完成");
    }
}
