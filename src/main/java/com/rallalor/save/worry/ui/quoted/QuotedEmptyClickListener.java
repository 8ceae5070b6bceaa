/*
 * Click listener holding the quote list screen; its onClick leaves the clicked view and the screen
 * unchanged.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

class QuotedEmptyClickListener implements View.OnClickListener {

    final QuotedPriceActivity activity;

    QuotedEmptyClickListener(QuotedPriceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
