/*
 * Click handler that opens a new submit-quote screen for the same darkSearch and then finishes the
 * current activity, so the new screen replaces it.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final ActivityHDarkSubmitQuote activity;

    SubmitClickListener(ActivityHDarkSubmitQuote act) {
        activity = act;
    }

    @Override
    public void onClick(View arg0) {
        ActivityHDarkSubmitQuote quote = new ActivityHDarkSubmitQuote(activity.darkSearch);
        quote.startActivity(activity.activity);
        activity.activity.finish();
    }
}
