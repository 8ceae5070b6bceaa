/*
 * After a successful commit request, shows the response message in a dialog; closing it through
 * DialogCloseListener finishes the activity with RESULT_OK. The view and loading controller go to
 * RequestCallback.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PaymentCommitCallback extends RequestCallback {
    final EntrustSearchcarActivity activity;

    PaymentCommitCallback( EntrustSearchcarActivity activity, View point, LoadingController loadingDialog ) {
        super(point, loadingDialog );
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData resp) {
        ToastUtil.showMessageDialog(activity.mContext, resp.getMessage(),
                new DialogCloseListener(this));
    }
}
