/*
 * Retry action of the pending-quote dialog. It reaches the detail screen through its parent
 * UserClickListener and reruns the quote-button logic there.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.R;

class QuoteRetryListener implements View.OnClickListener {

    final UserClickListener parent;

    QuoteRetryListener(UserClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.onClick(R.id.quote_btn);
    }

}
