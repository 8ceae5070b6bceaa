/*
 * Finishes the cancel-search flow. Once the invalidate request succeeds, it toasts a confirmation
 * and walks three parent links (confirm listener, click listener, detail page) to reload the
 * detail, so status and buttons are redrawn.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CancelSearchCallback extends RequestCallback {

    final CancelSearchConfirmListener parent;

    CancelSearchCallback(CancelSearchConfirmListener parent,
                         LoadingController loadingView) {
        super(loadingView);
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.showToast("取消寻车成功");
        parent.parent.parent.reloadDetail();
    }
}
