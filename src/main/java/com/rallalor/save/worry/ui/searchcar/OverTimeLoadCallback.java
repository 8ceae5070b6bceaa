/*
 * After a successful request for the current overdue search car, moves SearchCarOverTimeActivity
 * on to the next car, or closes it when the list is used up.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class OverTimeLoadCallback extends RequestCallback {
    final SearchCarOverTimeActivity activity;

    OverTimeLoadCallback(SearchCarOverTimeActivity activity, LoadingController loadingDialog) {
        super(loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        activity.currentIndex++;
        // With 3 cars, index 1 becomes 2 and car 2 is shown; index 2 becomes 3, 4 > 3, so the
        // activity toasts and finishes.
        if (activity.currentIndex + 1 > activity.carList.size()) {
            ToastUtil.showToast("过期寻车已处理完成");
            activity.finish();
        } else {
            activity.showCurrentCar();
        }
    }
}
