/*
 * Asks the search fragment to refresh its list when a broadcast arrives; the fragment registers it
 * for NEW_PUBLISH_ACTION from onStart to onStop.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {
    final SearchCarFragment fragment;

    RefreshReceiver( SearchCarFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshOnResume();
    }
}
