// Stand-in for the obfuscated pull-to-refresh library: n is the one-way refresh listener.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface n<V extends View> {

    /**
     * Called when a refresh starts, from either end.
     */
    void a(PullToRefreshBase<V> refreshView);
}
