/*
 * Handles the reply to an accessory product request by writing the parsed product and its
 * accessory list into the ProductAccessoryActivity it was built with, then refreshing that
 * screen's list and payment figures. The state view is hidden on every commit, and the bottom bar
 * is shown only when a product was parsed.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

class AccessoryProductCallback extends RequestCallback {

    final ProductAccessoryActivity activity;

    AccessoryProductCallback(ProductAccessoryActivity activity, ActivityHelper activityHelper, LoadingController controller) {
        super(activityHelper, controller);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        activity.stateView.setVisibility(View.GONE);
        activity.product = data.getData(EntityAccessoryProduct.class);
        // With no product the method stops after hiding the bar, so the accessories, adapter and
        // payment figures keep whatever they held before.
        if (activity.product == null) {
            activity.bottomBar.setVisibility(View.GONE);
            return;
        }
        activity.accessories = activity.product.getAcceProducts();
        activity.partsList.setAdapter(new ProductAdapter(activity));
        activity.refreshCyclePayment();
        activity.refreshOncePayment();
        activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
