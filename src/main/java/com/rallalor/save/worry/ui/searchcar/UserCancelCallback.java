/*
 * Request callback for the cancel-user item of the detail menu; the loading controller goes to
 * RequestCallback, and a committed response only shows its message as a toast.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class UserCancelCallback extends RequestCallback {
    final DetailMenuDialog dialog;

    UserCancelCallback(DetailMenuDialog dialog, LoadingController loadingController) {
        super(loadingController);
        this.dialog = dialog;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.showToast(data.getMessage());
    }
}
