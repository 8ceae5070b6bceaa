// Stand-in for the obfuscated pull-to-refresh library: o is the two-way refresh listener.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface o<V extends View> {

    /**
     * Pull-down (from the start) refresh, also used by setRefreshing().
     */
    void a(PullToRefreshBase<V> refreshView);

    /**
     * Pull-up (from the end) refresh.
     */
    void b(PullToRefreshBase<V> refreshView);
}
