/*
 * Reacts to a successful cancel-bid request by showing a confirmation toast. It then closes the
 * page reached two parent links up, through the listener that sent the request.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;

class CancelBidCallback extends RequestCallback {

    final CancelBidClickListener2 parent;

    CancelBidCallback(CancelBidClickListener2 parent) {

        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData data) {
        ToastUtil.showToast("取消竞价成功");
        parent.parent.page.finish();
    }

}
