package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

/**
 * Ignores every click, for use where a listener must be passed.
 */
class NoOpClickListener implements View.OnClickListener {
    final CancelBidClickListener owner;

    NoOpClickListener(CancelBidClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
