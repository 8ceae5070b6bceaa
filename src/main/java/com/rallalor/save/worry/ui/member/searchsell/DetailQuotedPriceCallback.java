/*
 * Handles the second chained request on the quoted-price detail screen and reaches the activity
 * through the DetailCarCallback that issued it. It hides the loading dialog first, because the
 * first callback left it shown. A missing quote shows the server message and closes the screen,
 * and a request failure closes it as well.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;

class DetailQuotedPriceCallback extends RequestCallback {

    final DetailCarCallback callback;

    DetailQuotedPriceCallback(DetailCarCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCommit(ResponseData data) {
        callback.activity.loadingDialog.hide();

        QuotedPrice quotedPrice = data.getObject(QuotedPrice.class);
        if(quotedPrice == null) {
            ToastUtil.show(data.getMessage());
            callback.activity.finish();
        } else {
            callback.activity.fillQuoteInfo(quotedPrice);
        }
    }

    @Override
    public void onFailure() {
        super.onFailure();
        callback.activity.loadingDialog.hide();
        callback.activity.finish();
    }
}
