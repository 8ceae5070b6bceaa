/*
 * Request callback used when a quote's phone call is recorded; it keeps the click listener that
 * started the request and takes no action on the reply.
 */
package com.rallalor.save.worry.ui.quoted;

import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.helper.ResponseData;

class QuotePhoneCallback extends RequestCallback{

    final QuotePhoneClickListener listener;
    QuotePhoneCallback(QuotePhoneClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onCommit(ResponseData e) {

    }
}
