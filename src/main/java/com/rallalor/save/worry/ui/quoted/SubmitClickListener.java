/*
 * Click handler for the submit button that hands the whole submission to the submit screen's
 * submitQuote method.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final QuotedPriceSubmitActivity activity;

    SubmitClickListener(QuotedPriceSubmitActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitQuote();
    }
}
