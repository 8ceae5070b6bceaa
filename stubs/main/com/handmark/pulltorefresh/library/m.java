// Stand-in for the obfuscated pull-to-refresh library: m is the pull-event listener.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface m<V extends View> {

    /**
     * Called on every state change; direction is PULL_FROM_START or PULL_FROM_END.
     */
    void a(PullToRefreshBase<V> refreshView, t state, k direction);
}
