/*
 * Dialog button handler for a quote submission reply; a click shows the submit screen's header
 * again.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final SubmitQuoteCallback callback;
    RetryClickListener(SubmitQuoteCallback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.showHeader();
    }
}
