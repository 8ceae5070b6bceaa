/*
 * Merges a page of verification records into VerifiedRecordActivity: a refresh replaces the list,
 * and otherwise the page is appended. The server cursor is stored in lastId for the next request,
 * and the empty icon shows only when no records remain. Both the loading dialog and the
 * pull-to-refresh view are passed to the base callback.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.VerifiedRecord;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;

class VerifiedLoadCallback extends RequestCallback {
    final VerifiedRecordActivity activity;
    final boolean refresh;

    VerifiedLoadCallback(VerifiedRecordActivity verifiedRecordActivity, LoadingController loadingController, PullToRefreshBase<?> baseListView, boolean isRefresh) {
        super(loadingController, baseListView);
        activity = verifiedRecordActivity;
        refresh = isRefresh;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        // Stored before the list is read, so lastId advances even when the page is empty.
        activity.lastId = responseData.getCursor();
        ArrayList<VerifiedRecord> temp = responseData.getList(VerifiedRecord.class);
        if (refresh) {
            activity.records.clear();
        }
        activity.records.addAll(temp);
        activity.adapter.notifyDataSetChanged();
        activity.emptyIcon.setVisibility(activity.records.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
