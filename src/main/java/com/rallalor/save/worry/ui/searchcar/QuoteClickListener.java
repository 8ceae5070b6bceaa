/*
 * Confirm-dialog handler that reruns the detail screen's quote-button logic, including its login
 * and expiry checks, as if the quote button had been tapped.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.R;

class QuoteClickListener implements View.OnClickListener {

    final SearchcarDetailActivity activity;

    QuoteClickListener(SearchcarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClick(R.id.quote_btn);
    }
}
