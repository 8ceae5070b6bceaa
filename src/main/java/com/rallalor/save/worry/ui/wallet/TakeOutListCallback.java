/*
 * Applies one page of withdrawal records to WithdrawRecordActivity's shared list. A refresh
 * replaces the records and a load-more appends to them. The cursor, adapter and empty view are
 * then updated from the result.
 */
package com.rallalor.save.worry.ui.wallet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class TakeOutListCallback extends RequestCallback {

    final WithdrawRecordActivity owner;
    /**
     * True for a reply to a refresh; it decides whether the records are cleared before the page is
     * added.
     */
    final boolean clearFirst;

    TakeOutListCallback(WithdrawRecordActivity owner,
                        LoadingController dialog, PullToRefreshBase vRefresh2,
                        boolean clearFirst) {
        super(dialog, vRefresh2);
        this.owner = owner;
        this.clearFirst = clearFirst;
    }

    @Override
    public void onCommit(ResponseData rd) {
        List<EntityTakeOut> list = rd.parseList(EntityTakeOut.class);

        // An empty page changes nothing unless it answers a refresh: the cursor and the earlier
        // records stay as they were.
        if (clearFirst || list.size() > 0) {
            // 更新cursor
            owner.cursor = rd.getCursor();
            // For example, a refresh returning 3 records while 10 are shown leaves 3, while a
            // load-more returning 5 on top of 10 leaves 15.
            if (clearFirst) {
                owner.records.clear();
            }
            owner.records.addAll(list);

            owner.adapter.notifyDataSetChanged();
        }
        // Runs for every reply, so a refresh that returns an empty page clears the list and shows
        // the empty view.
        ViewHelper.setVisible(owner.emptyView, (owner.records.size() < 1));
    }
}
