/*
 * Receives the full quote for QuotedDetailsActivity: a parsed QuotedPrice replaces the activity's
 * field and triggers bindQuoteDetails, while null data or a failed request closes the activity.
 */
package com.rallalor.save.worry.ui.quoted;

import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/** 报价详情回调 */
class QuotedDetailsCallback extends RequestCallback{
    final QuotedDetailsActivity activity;

    QuotedDetailsCallback(QuotedDetailsActivity activity, LoadingController loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData result) {
        QuotedPrice quotedPrice = result
                .getData(QuotedPrice.class);
        if (quotedPrice == null) {
            activity.finish();
            return;
        }

        // Assign before binding, because bindQuoteDetails reads activity.quotedPrice rather than
        // taking a parameter.
        activity.quotedPrice = quotedPrice;
        activity.bindQuoteDetails();
    }

    @Override
    public void onFailure() {
        super.onFailure();
        activity.finish();
    }
}
