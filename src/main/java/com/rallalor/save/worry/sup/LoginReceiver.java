package com.rallalor.save.worry.sup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallalor.save.worry.ui.account.LoginActivity;

/**
 * On "NOTIFY_TO_LOGIN" (the login expired) the screen in front opens the login screen.
 */
class LoginReceiver extends BroadcastReceiver {
    private final UmenAnalyticsActivity activity;

    LoginReceiver(UmenAnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
