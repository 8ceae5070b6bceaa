/*
 * Handles one page of the for-sale car list for MySellcarActivity. The reply's cursor is stored
 * first. The parsed cars then replace the list on a refresh or are appended otherwise, and the
 * adapter is notified. The empty view shows only when the whole list is empty, so a load-more with
 * no cars keeps earlier rows visible.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

/** 在售车信息回调 */
class SellcarListCallback extends RequestCallback {

    final MySellcarActivity activity;
    final boolean refresh;

    SellcarListCallback(MySellcarActivity activity, PullToRefreshBase listView, boolean refresh) {
        super(listView);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onCommit(ResponseData data) {
        activity.cursor = data.getCursor();

        ArrayList<SalesCarBo> salesCars = data.getList(SalesCarBo.class);
        if(refresh) {
            activity.carList.clear();
        }

        activity.carList.addAll(salesCars);
        activity.adapter.notifyDataSetChanged();
        activity.emptyView.setVisibility(activity.carList.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
