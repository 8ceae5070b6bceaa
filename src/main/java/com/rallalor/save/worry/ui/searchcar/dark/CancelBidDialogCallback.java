/*
 * Response handler for invalidating a blind search: on success it shows a toast and finishes the
 * DarkSearchCarActivity.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CancelBidDialogCallback extends RequestCallback {
    final CancelBidDialogConfirmListener confirmClickListener;

    CancelBidDialogCallback(CancelBidDialogConfirmListener confirmClickListener, LoadingController progress) {
        super(progress);
        this.confirmClickListener = confirmClickListener;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showToast("取消寻车成功");
        // owner.owner walks from the dialog's confirm listener to CancelBidConfirmListener, and
        // from there to the activity.
        confirmClickListener.owner.owner.finish();
    }
}
