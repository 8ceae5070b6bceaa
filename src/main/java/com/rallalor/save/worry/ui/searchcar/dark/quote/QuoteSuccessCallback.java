/*
 * Request callback for the input-car bid sent by WalletPayListener. On success it converts the
 * response into EntityQuoteSuccess and passes it to showQuoteResult on the submit-quote screen.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class QuoteSuccessCallback extends RequestCallback {
    final WalletPayListener parent;

    QuoteSuccessCallback(WalletPayListener listener, View view, LoadingController loadingController) {
        // Unlike QuoteSuccessNoViewCallback, this also passes the submit button to the base
        // callback.
        super(view, loadingController);
        parent = listener;
    }

    @Override
    public void onCommit(final ResponseData responseData) {
        final ActivityHDarkSubmitQuote.EntityQuoteSuccess quoteSuccessData = responseData.toEntity(ActivityHDarkSubmitQuote.EntityQuoteSuccess.class);
        parent.activity.showQuoteResult(quoteSuccessData);
    }
}
