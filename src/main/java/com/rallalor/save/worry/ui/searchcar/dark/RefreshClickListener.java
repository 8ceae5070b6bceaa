/*
 * Sends the publish request again through the activity reached by callback.owner.owner.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    private final PublishCommitCallback callback;

    RefreshClickListener(PublishCommitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.owner.owner.submitPublish();
    }
}
