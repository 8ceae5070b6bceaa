/*
 * Forwards the two refresh events of the pull list to ActivityWalletDie.loadRecords, with a
 * passing true and b passing false.
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class WalletListRefreshListener implements o<ListView> {
    final ActivityWalletDie activity;

    WalletListRefreshListener(ActivityWalletDie thisArg) {
        activity = thisArg;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.loadRecords(true);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadRecords(false);
    }
}
