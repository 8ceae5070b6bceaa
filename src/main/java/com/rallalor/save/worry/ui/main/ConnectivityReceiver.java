/*
 * Reloads the home banner adverts whenever a connectivity broadcast arrives; HomeFragment
 * registers it in onCreate and unregisters it in onDestroy.
 */
package com.rallalor.save.worry.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ConnectivityReceiver extends BroadcastReceiver {
    final HomeFragment fragment;

    ConnectivityReceiver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadAdverts();
    }
}
