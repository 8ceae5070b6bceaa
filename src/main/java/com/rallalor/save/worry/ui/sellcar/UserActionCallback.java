/*
 * Handles the reply to the add-business request sent from SellcarMenuDialog. The loading
 * controller goes to the base callback, and a committed reply shows the server's message as a
 * toast.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class UserActionCallback extends RequestCallback {

    UserActionCallback(SellcarMenuDialog parent, LoadingController ctrl) {
        super(ctrl);
        this.parent = parent;
    }

    final SellcarMenuDialog parent;

    @Override
    public void onCommit(final ResponseData data) {
        ToastUtil.showToast(data.getMessage());
    }
}
