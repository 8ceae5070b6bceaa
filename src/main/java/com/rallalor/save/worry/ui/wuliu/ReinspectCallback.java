/*
 * Handles a successful reinspection request. It shows a toast, returns a result to the caller and
 * closes the activity.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ReinspectCallback extends RequestCallback {
    final ReinspectActivity owner;

    ReinspectCallback(ReinspectActivity ReinspectActivity, LoadingController loadingController) {
        super(loadingController);
        owner = ReinspectActivity;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.show(owner.activity, "重新验车成功");
        // -1 is the value of Activity.RESULT_OK, so the screen that started this one sees a
        // successful result.
        owner.setResult(-1);
        owner.finish();
    }
}
