package com.rallalor.save.worry.sup.activityhelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallalor.save.worry.ui.account.LoginActivity;

/**
 * On "NOTIFY_TO_LOGIN" (the login expired) a helper screen in front opens the login screen.
 */
class HelperLoginReceiver extends BroadcastReceiver {
    private final ActivityHelper helper;

    HelperLoginReceiver(ActivityHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        helper.activity.startActivity(new Intent(helper.activity, LoginActivity.class));
    }
}
