/*
 * Response handler for the cancel-bid request sent by CancelBidClickListener2: on success it shows
 * a toast and reloads the bid screen's data, reaching the activity through the owning listener's
 * owner field.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CancelBidCallback extends RequestCallback {
    final CancelBidClickListener2 listener;

    CancelBidCallback(CancelBidClickListener2 listener, LoadingController progress) {
        super(progress);
        this.listener = listener;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showToast("取消竞价成功");
        listener.owner.activity.loadData();
    }
}
