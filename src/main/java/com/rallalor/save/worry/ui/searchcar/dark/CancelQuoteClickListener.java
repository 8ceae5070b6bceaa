/*
 * On click, sends cancelBlindQuote for the screen's current darkSearch ID together with the
 * screen's loading dialog. CancelQuoteCallback handles the reply.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class CancelQuoteClickListener implements View.OnClickListener {

    final ActivityHDarkAlterSearchPrice activity;
    CancelQuoteClickListener(ActivityHDarkAlterSearchPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // String concatenation turns the ID into the String that cancelBlindQuote takes.
        BlindSearchcarApi.cancelBlindQuote("" +
                activity.darkSearch.getBlindSearchcarID(),
                new CancelQuoteCallback(this, activity.loadingDialog));
    }
}
