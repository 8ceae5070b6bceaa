/*
 * Success handler for an order action. It shows the content message of the originating
 * ConfirmActionClickListener over the owner activity, then reloads that activity's tracks so the
 * screen reflects the action.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class OrderActionCallback extends RequestCallback {
    final ConfirmActionClickListener outer;

    OrderActionCallback(ConfirmActionClickListener listener, LoadingController loadingDialog) {
        super(loadingDialog);
        outer= listener;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        ToastUtil.showMessage(outer.owner.activity, outer.content);
        outer.owner.loadTracks();
    }
}
