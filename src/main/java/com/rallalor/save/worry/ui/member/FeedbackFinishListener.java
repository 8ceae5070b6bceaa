/*
 * Closes the feedback screen when the success dialog's button is tapped. It reaches the activity
 * through the upload callback and then its submit listener.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

class FeedbackFinishListener implements View.OnClickListener {

    final FeedbackUploadCallback outer;

    FeedbackFinishListener(FeedbackUploadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.outer.activity.finish();
    }

}
