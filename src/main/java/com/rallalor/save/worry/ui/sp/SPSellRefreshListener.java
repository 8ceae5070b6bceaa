/*
 * Pull-to-refresh listener for SPSellActivity. a reloads the list from the first page with
 * loadCars(true), and b asks for the next page from the stored cursor with loadCars(false).
 */
package com.rallalor.save.worry.ui.sp;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class SPSellRefreshListener implements o<ListView> {
    @Override
    public  void a(PullToRefreshBase<ListView> refreshView) {
        activity.loadCars(true);
    }

    @Override
    public  void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadCars(false);
    }
    SPSellRefreshListener(SPSellActivity activity) {
        this.activity = activity;
    }
    final SPSellActivity activity;
}
