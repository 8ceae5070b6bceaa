/*
 * Handles the quote request started by OrderTypeCallback for a type-1 order. The car parsed from
 * the earlier reply is held in carBo, so on success fillQuoteOrder receives the car and the parsed
 * QuotedPrice together. The loading controller goes to RequestCallback, and a failure closes the
 * screen.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class QuotedPriceLoadCallback extends RequestCallback {

    final OrderTypeCallback callback;
    final SearchCarBo carBo;

    QuotedPriceLoadCallback(OrderTypeCallback callback, LoadingController loadingDialog,
                            SearchCarBo carBo) {
        super(loadingDialog);
        this.callback = callback;
        this.carBo = carBo;
    }

    @Override
    public void onCommit(ResponseData data) {
        QuotedPrice quotedPrice = data.getObject(QuotedPrice.class);
        callback.activity.fillQuoteOrder(carBo, quotedPrice);
    }

    @Override
    public void onFailure() {
        super.onFailure();
        callback.activity.finish();
    }
}
