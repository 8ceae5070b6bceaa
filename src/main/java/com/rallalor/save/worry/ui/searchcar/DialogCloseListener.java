/*
 * Closes the activity held by the PaymentCommitCallback that made this listener, reporting
 * RESULT_OK to whoever started it.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.app.Activity;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    final PaymentCommitCallback callback;

    DialogCloseListener( PaymentCommitCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void onClick(View arg0) {
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
