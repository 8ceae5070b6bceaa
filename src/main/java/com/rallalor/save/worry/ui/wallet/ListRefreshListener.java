/*
 * Connects the pull-to-refresh list of WithdrawRecordActivity to its loader. Callback a turns into
 * loadRecords(true) and callback b into loadRecords(false).
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {

    final WithdrawRecordActivity owner;

    ListRefreshListener(WithdrawRecordActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        // 刷新
        owner.loadRecords(true);
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        // 加载更多
        owner.loadRecords(false);
    }
}
