/*
 * Opens DarkQuoteEditActivity for the host's search with request code 321. It does so only when a
 * search is loaded, the user is in the public pool, and the bidding status is -1. In every other
 * case the click does nothing.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.quote.DarkQuoteEditActivity;

class QuoteClickListener implements View.OnClickListener {
    final ActivityHDarkAlterSearchPrice activity;

    QuoteClickListener(ActivityHDarkAlterSearchPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.darkSearch == null || !activity.isPublicDarkPool)
            return;
        if (activity.darkSearch.getDarkPoolBiddingStatus() == -1) {
            DarkQuoteEditActivity quoteActivity = new DarkQuoteEditActivity();
            quoteActivity.setDarkSearch(activity.darkSearch);
            quoteActivity.startActivityForResult(activity.activity, 321);
        }
    }
}
