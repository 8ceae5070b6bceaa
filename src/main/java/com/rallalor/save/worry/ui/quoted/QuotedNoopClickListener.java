/*
 * Click listener that keeps a reference to the quote list screen and takes no action when clicked.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

class QuotedNoopClickListener implements View.OnClickListener {

    final QuotedPriceActivity activity;

    QuotedNoopClickListener(QuotedPriceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
