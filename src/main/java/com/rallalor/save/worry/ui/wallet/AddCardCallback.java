/*
 * Reacts to a successful add-card request by showing a success toast in the ActivityAddCard
 * context. A BindCardFinishListener built from this callback is attached to that toast, and the
 * loading controller is handed to RequestCallback.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class AddCardCallback extends RequestCallback {
    final ActivityAddCard activity;

    AddCardCallback(ActivityAddCard thisArg, LoadingController lc) {
        super(lc);
        activity = thisArg;
    }

    @Override
    public void onCommit(ResponseData requestData) {
        ToastUtil.showToastWithListener(activity.mContext, "添加成功", new BindCardFinishListener(this));
    }
}
