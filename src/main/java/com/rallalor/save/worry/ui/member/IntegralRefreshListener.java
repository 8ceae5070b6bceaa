/*
 * Passes pull-to-refresh events on the score list to IntegralActivity.loadScores.
 */
package com.rallalor.save.worry.ui.member;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IntegralRefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {

    final IntegralActivity activity;

    IntegralRefreshListener(IntegralActivity activity) {
        this.activity = activity;
    }

    /**
     * a calls loadScores(true), which ScoreListCallback treats as a refresh that clears the list
     * before adding the new page.
     */
    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.loadScores(true);
    }

    /**
     * b calls loadScores(false), so results are appended and an empty page leaves the list
     * unchanged.
     */
    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadScores(false);
    }

}
