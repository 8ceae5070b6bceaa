package com.rallalor.save.worry.sup.activityhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells a helper screen that the login expired ("NOTIFY_TO_LOGIN").
 */
class HelperLoginReceiver extends BroadcastReceiver {
    private final ActivityHelper helper;

    HelperLoginReceiver(ActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.onNotifyLogin();
    }
}
