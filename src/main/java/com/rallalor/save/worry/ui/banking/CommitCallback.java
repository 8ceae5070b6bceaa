/*
 * Handles the server's reply to the upload sent by SupplementDataActivity.submit. On success it
 * shows a confirmation toast, returns RESULT_OK to whoever started that screen, and closes it.
 */
package com.rallalor.save.worry.ui.banking;

import android.app.Activity;
import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CommitCallback extends RequestCallback {

    final SupplementDataActivity activity;

    /**
     * The view and loading controller go to RequestCallback, which decides how they are used
     * during the request.
     */
    CommitCallback(SupplementDataActivity activity, View mView, LoadingController mDialog) {
        super(mView, mDialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData result) {
        ToastUtil.show("补传资料成功");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
