/*
 * Request callback for the price-scale bid that WalletPayListener sends when the search is not an
 * input-car one. On success it converts the response into EntityQuoteSuccess and shows it through
 * showQuoteResult.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class QuoteSuccessNoViewCallback extends RequestCallback {
    final WalletPayListener parent;

    QuoteSuccessNoViewCallback(WalletPayListener listener, LoadingController loadingController) {
        // Only the loading controller is passed to the base callback, with no view.
        super(loadingController);
        parent = listener;
    }

    @Override
    public void onCommit(final ResponseData responseData) {
        final ActivityHDarkSubmitQuote.EntityQuoteSuccess quoteSuccessData = responseData.toEntity(ActivityHDarkSubmitQuote.EntityQuoteSuccess.class);
        parent.activity.showQuoteResult(quoteSuccessData);
    }
}
