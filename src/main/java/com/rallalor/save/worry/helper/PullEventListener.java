/*
 * Listens for pull events on a list. Whenever the state is t.RESET, it writes a last-updated label
 * into the ILoadingLayout given at construction. Other states and the direction are ignored.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;
import com.handmark.pulltorefresh.library.m;
import com.handmark.pulltorefresh.library.t;
import com.rallalor.save.worry.R;
import com.solsarix.base.utils.DateUtils;

/**
 * 下拉刷新事件监听器
 */
final class PullEventListener implements
        m<ListView> {
    final ILoadingLayout labelHolder;
    final Context context;

    PullEventListener(ILoadingLayout labelHolder, Context context) {
        this.labelHolder = labelHolder;
        this.context = context;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView, t state,
                  k direction) {
        // 重置时更新最后刷新时间
        if (state == t.RESET) {
            // The label is the resource string directly followed by the current time in the
            // pattern yyyy-MM-dd HH:mm:ss. No separator is added, so any spacing must come from
            // the string resource.
            labelHolder
                    .setLastUpdatedLabel(context
                            .getString(R.string.label_last_time_update)
                            + DateUtils
                            .getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
    }
}
