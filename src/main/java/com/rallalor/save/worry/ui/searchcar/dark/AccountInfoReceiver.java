/*
 * Reloads the search detail each time a broadcast reaches it. DarkSearchCarActivity registers it
 * for the account-info-change action while started, so each delivery triggers a fresh fetch and
 * rebind.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AccountInfoReceiver extends BroadcastReceiver {
    final DarkSearchCarActivity searchActivity;

    AccountInfoReceiver(DarkSearchCarActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        searchActivity.loadData();
    }
}
