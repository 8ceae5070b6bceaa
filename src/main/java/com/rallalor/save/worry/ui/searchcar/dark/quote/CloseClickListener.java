/*
 * Click handler that closes the quote screen by finishing the activity it holds.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ActivityHDarkSubmitQuote activity;

    CloseClickListener(ActivityHDarkSubmitQuote act) {
        activity = act;
    }

    @Override
    public void onClick(View arg0) {
        activity.activity.finish();
    }
}
