/*
 * Click handler that opens the quote-submission screen for the owning activity's blind search car
 * ID, then finishes that activity so the new screen replaces it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.quote.ActivityHDarkSubmitQuote;

class SubmitQuoteClickListener2 implements View.OnClickListener {
    final ActivityHDarkAlterSearchPrice owner;

    SubmitQuoteClickListener2(ActivityHDarkAlterSearchPrice price) {
        this.owner = price;
    }

    @Override
    public void onClick(View v) {
        new ActivityHDarkSubmitQuote(owner.darkSearch.getBlindSearchcarID()).startActivity(owner.activity);
        owner.activity.finish();
    }
}
