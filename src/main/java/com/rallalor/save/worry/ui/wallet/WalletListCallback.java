/*
 * Merges a page of freeze records into ActivityWalletDie. onCommit stores the response's lastId as
 * the next-page key and reads the EntityDie list. It then replaces or extends activity.records,
 * refreshes the adapter and updates the empty view. The refresher goes to RequestCallback.
 */
package com.rallalor.save.worry.ui.wallet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class WalletListCallback extends RequestCallback {
    final ActivityWalletDie activity;
    final boolean replaceList;

    WalletListCallback(ActivityWalletDie thisArg, PullToRefreshBase refresher, boolean replace) {
        super(refresher);
        activity = thisArg;
        replaceList = replace;
    }

    @Override
    public void onCommit(ResponseData requestData) {
        // The next-page key is kept as activity.lastId. When it is empty, nothing changes,
        // including the list and the empty view.
        String lastId = requestData.getLastId();
        if (!StringUtils2.isEmpty(lastId)) {
            activity.lastId = lastId;
            ArrayList<EntityDie> result = requestData.getList(EntityDie.class);
            // When replaceList is true the list starts over, as for a fresh load; when false the
            // page is appended after the existing records.
            if (replaceList) activity.records.clear();
            activity.records.addAll(result);
            activity.adapter.notifyDataSetChanged();
            // The empty view shows only when the merged list holds no records.
            ViewHelper.setVisible(activity.emptyView, activity.records.size() < 1);
        }
    }
}
