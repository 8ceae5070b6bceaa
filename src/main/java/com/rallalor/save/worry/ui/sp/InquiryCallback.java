/*
 * Callback for the inquiry request started from ActionDialog; on success it shows the server's
 * response message as a toast, with loading state handled through the controller given to the base
 * class.
 */
package com.rallalor.save.worry.ui.sp;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class InquiryCallback extends RequestCallback {
    final ActionDialog handler;

    InquiryCallback(ActionDialog handler, LoadingController loadingController) {
        super(loadingController);
        this.handler = handler;
    }

    public void onCommit(ResponseData responseData) {
        ToastUtil.showToast(responseData.getMessage());
    }
}
