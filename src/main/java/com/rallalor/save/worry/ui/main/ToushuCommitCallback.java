/*
 * Completes a complaint submission on ActivityToushu. The submit button and loading controller go
 * to the base callback. On success, a message is shown whose click listener finishes the activity.
 */
package com.rallalor.save.worry.ui.main;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ToushuCommitCallback extends RequestCallback {

    final ActivityToushu toushu;

    ToushuCommitCallback(ActivityToushu toushu, View submitBtn, LoadingController lc) {
        super(submitBtn, lc);
        this.toushu = toushu;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.showMessage(toushu.mContext, "举报成功", new ToushuFinishClickListener(this));
    }

}
