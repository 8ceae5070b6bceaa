/*
 * Refresh listener for the verification list whose single callback a() calls
 * activity.loadRecords(false) each time it fires.
 */
package com.rallalor.save.worry.ui.member;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VerifiedRefreshListener implements com.handmark.pulltorefresh.library.n<ListView> {
    final VerifiedRecordActivity activity;

    VerifiedRefreshListener(VerifiedRecordActivity verifiedRecordActivity) {
        activity = verifiedRecordActivity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
        activity.loadRecords(false);
    }
}
