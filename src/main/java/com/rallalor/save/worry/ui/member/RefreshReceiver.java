/*
 * Broadcast receiver that makes the owning MemberFragment reload its user info for every intent it
 * receives; the intent's action and extras are not read.
 */
package com.rallalor.save.worry.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final MemberFragment host;

    RefreshReceiver(MemberFragment activity) {
        host = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        host.refreshUserInfo();
    }
}
