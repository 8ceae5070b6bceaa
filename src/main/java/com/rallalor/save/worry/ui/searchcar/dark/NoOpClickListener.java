package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

/**
 * Ignores every click, for use where a listener must be passed.
 */
class NoOpClickListener implements View.OnClickListener {
    final CancelBidClickListener owner;
    private final PublishCommitCallback callback;

    NoOpClickListener(CancelBidClickListener owner) {
        super();
        this.owner = owner;
        this.callback = null;
    }

    NoOpClickListener(PublishCommitCallback callback) {
        this.owner = null;
        this.callback = callback;
    }

    /**
     * Clicks do nothing here, and the stored owner and callback are never read.
     */
    @Override
    public void onClick(View v) {
    }
}
