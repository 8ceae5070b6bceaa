/*
 * Receives one page of special-sale cars for SPSellActivity and merges it into the activity's
 * list, cursor and adapter. It then shows the empty image when no cars remain.
 */
package com.rallalor.save.worry.ui.sp;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class SPSellListCallback extends RequestCallback {
    final boolean refresh;
    final SPSellActivity activity;
    SPSellListCallback(SPSellActivity activity, LoadingController ctrl,
                       PullToRefreshBase lv, boolean isEnd) {
        super(ctrl, lv);
        this.activity = activity;
        // The isEnd argument is stored as refresh; true means this page replaces the list instead
        // of being appended to it.
        this.refresh = isEnd;
    }

    @Override
    public void onCommit(final ResponseData rs) {
        List<SpecialSalesCar> items = rs.parseList(SpecialSalesCar.class);
        // An empty page leaves both the list and the cursor untouched, unless it answers a refresh.
        if (refresh || items.size() > 0) {
            if (refresh) activity.cars.clear();
            activity.cursor = rs.getCursor();
            activity.cars.addAll(items);
            activity.adapter.setItems(activity.cars);
        }
        // For example, a refresh that returns no cars clears the list and shows the empty image,
        // while an empty next page leaves the current cars visible.
        activity.emptyView.setVisibility(activity.cars.size() > 0 ? View.GONE : View.VISIBLE);
    }

}
