/*
 * Handler for the settings screen that shows the avoid_message_msg toast for every message it
 * receives, whatever the message's what or data fields hold.
 */
package com.rallalor.save.worry.ui.member;

import android.os.Handler;
import android.os.Message;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;

class SettingMessageHandler extends Handler {
    final ActivitySetting activity;

    SettingMessageHandler(ActivitySetting setting) {
        activity = setting;
    }

    @Override
    public void handleMessage(Message msg) {
        ToastUtil.show(activity.mContext, R.string.avoid_message_msg);
    }
}
