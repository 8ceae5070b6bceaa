/*
 * On a successful card-modify request, shows a tip dialog whose button runs
 * ModifyCardFinishListener, which returns RESULT_OK and finishes ActivityAddCard. The
 * LoadingController is handed to RequestCallback.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ModifyCardCommitCallback extends RequestCallback {
    final ActivityAddCard activity;

    ModifyCardCommitCallback(ActivityAddCard activity, LoadingController dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData rd) {
        ToastUtil.showTipDialog(activity.mContext, "修改成功", new ModifyCardFinishListener(this));
    }
}
