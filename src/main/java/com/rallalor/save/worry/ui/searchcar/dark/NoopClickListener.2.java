package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    private final PublishCommitCallback callback;

    NoopClickListener(PublishCommitCallback callback) {
        this.callback = callback;
    }

    /**
     * Clicks do nothing here, and the stored callback is never read.
     */
    @Override
    public void onClick(View v) {
    }
}
