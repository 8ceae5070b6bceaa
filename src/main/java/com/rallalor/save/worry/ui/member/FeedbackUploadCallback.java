/*
 * Handles a successful feedback upload by showing the server's message in a dialog. The dialog's
 * button, through FeedbackFinishListener, closes the feedback activity.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class FeedbackUploadCallback extends RequestCallback {
    final FeedbackSubmitListener outer;

    FeedbackUploadCallback(FeedbackSubmitListener outer, View header, LoadingController loadingController) {
        super(header, loadingController);
        this.outer = outer;
    }

    @Override
    public void onCommit(ResponseData data) {
        // The activity is reached through the submit listener held in outer, which is why
        // FeedbackFinishListener follows outer.outer.activity.
        ToastUtil.showMessageDialog(outer.activity.mContext, data.getMessage(),
                new FeedbackFinishListener(this));
    }
}
