/*
 * Makes a pull-down refresh rerun the activity's loadNotice, so each refresh repeats the same
 * request with the same content extra.
 */
package com.rallalor.save.worry.jpush;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CarRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    
    final ActivityJPushSPCar activity;
    
    CarRefreshListener(ActivityJPushSPCar activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNotice();
    }

}
