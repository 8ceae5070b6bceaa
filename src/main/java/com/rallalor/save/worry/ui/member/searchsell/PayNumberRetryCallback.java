/*
 * Stores the result of getMySaleOrderStatusCount as secondPayNumber and refreshes the tab titles
 * again. It reaches the activity through the PayNumberCallback that issued the request. A failure
 * closes the screen.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class PayNumberRetryCallback extends RequestCallback {
    final PayNumberCallback callback;

    PayNumberRetryCallback(PayNumberCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCommit(ResponseData data) {
        callback.activity.secondPayNumber = data.getObject(PayNumber.class);
        callback.activity.refreshTabTitles();
    }

    @Override
    public void onFailure() {
        super.onFailure();
        callback.activity.finish();
    }
}
