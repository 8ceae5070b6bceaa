/*
 * Callback that QuoteNumberRequestListener hands to CarWebApi.recordPhone; it keeps a reference to
 * the listener that created it.
 */
package com.rallalor.save.worry.ui.quoted;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class QuoteNumberRequestCallback extends RequestCallback {
    final QuoteNumberRequestListener requestListener;

    QuoteNumberRequestCallback(QuoteNumberRequestListener listener) {
        this.requestListener = listener;
    }

    @Override
    public void onCommit(ResponseData result) {

    }
}
