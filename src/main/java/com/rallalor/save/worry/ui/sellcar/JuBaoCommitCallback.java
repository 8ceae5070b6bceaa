/*
 * Handles the reply to a report submission. A committed reply shows the server's message and
 * closes JuBaoActivity, while the base callback manages the loading controller.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class JuBaoCommitCallback extends RequestCallback {

    JuBaoCommitCallback(JuBaoActivity activity, LoadingController ctrl) {
        super(ctrl);
        this.activity = activity;
    }

    final JuBaoActivity activity;

    @Override
    public void onCommit(final ResponseData data) {
        ToastUtil.showToast(data.getMessage());
        activity.finish();
    }
}
