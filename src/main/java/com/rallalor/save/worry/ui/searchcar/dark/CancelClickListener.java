/*
 * Cancels from the publish result by setting result -1, which is Activity.RESULT_OK, on the
 * activity reached through callback.owner.owner and finishing it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final PublishCommitCallback callback;

    CancelClickListener(PublishCommitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.owner.owner.setResult(-1);
        callback.owner.owner.finish();
    }
}
