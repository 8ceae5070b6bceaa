/*
 * Applies a page of scores from the server to IntegralActivity. It stores the page cursor,
 * replaces or extends the activity's shared scores list, and notifies the adapter.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.Score;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class ScoreListCallback extends RequestCallback {

    final boolean refresh;
    final IntegralActivity activity;

    ScoreListCallback(IntegralActivity activity, LoadingController loadingController, PullToRefreshBase refreshView, boolean refresh) {
        super(loadingController, refreshView);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData data) {
        // The cursor is overwritten on every response, including one with no items.
        activity.pageCursor = data.getPageCursor();

        List<Score> list = data.getList(Score.class);
        // An empty page leaves the existing items untouched, except on refresh.
        if (refresh || list.size() > 0) {

            // The list is cleared only once a response arrives, so old rows stay visible while
            // loading. For example, a refresh returning 0 items empties the list, but a next-page
            // load returning 0 items keeps it.
            if (refresh) {
                activity.scores.clear();
            }

            activity.scores.addAll(list);
            activity.scoreAdapter.notifyDataSetChanged();
        }

        // avatarImage is hidden once any scores exist; nothing here shows it again, even after a
        // refresh empties the list.
        if (activity.scores.size() > 0) {
            activity.avatarImage.setVisibility(View.GONE);
        }
    }

}
