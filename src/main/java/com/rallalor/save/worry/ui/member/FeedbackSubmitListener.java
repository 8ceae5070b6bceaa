/*
 * Checks the typed feedback, then hands the trimmed text and the chosen image paths to
 * CarWebApi.submitFeedback. The FeedbackUploadCallback it passes shows the server's reply once the
 * upload succeeds.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;

import java.io.FileNotFoundException;

class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Empty text, or text shorter than 15 characters after trimming, gets a toast and no
        // request; for example, 14 trimmed characters are rejected.
        if (ViewUtils2.isEmpty(activity.contentInput)
                || ViewUtils2.getTrimmedText(activity.contentInput).length() < 15) {
            ToastUtil.showToast(R.string.msg_limit_feedback_count);
            return;
        }
        try {
            CarWebApi.submitFeedback(ViewUtils2.getTrimmedText(activity.contentInput),
                    activity.imagePaths,
                    new FeedbackUploadCallback(this, activity.header.getView(), activity.loadingDialog));
        } catch (FileNotFoundException e) {
            // submitFeedback can throw FileNotFoundException for a missing image file; the user
            // then sees a toast saying the image does not exist.
            e.printStackTrace();
            ToastUtil.showToast("图片不存在！");
        }
    }

}
