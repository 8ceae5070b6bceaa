/*
 * Handles a successful order-detail request for MyBuyDetailActivity. It stores the parsed
 * EntityDarkMyBuyDetail on the activity, then has the activity bind it to the views, then hides
 * the state view that was shown while loading.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class BuyDetailCallback extends RequestCallback {
    final MyBuyDetailActivity activity;

    BuyDetailCallback(MyBuyDetailActivity activity, LoadingController controller) {
        super(controller);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData response) {
        this.activity.detail = response.getData(EntityDarkMyBuyDetail.class);
        this.activity.bindDetail();
        this.activity.stateView.setVisibility(View.GONE);
    }
}
