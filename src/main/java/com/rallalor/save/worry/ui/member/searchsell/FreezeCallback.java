/*
 * Handles a successful unfreeze response by showing a fixed toast, marking the activity's order
 * detail as freeze-amount true and redrawing the sales order.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class FreezeCallback extends RequestCallback {

    final FreezeClickListener clickListener;

    FreezeCallback(FreezeClickListener clickListener, LoadingController dialog) {
        super(dialog);
        this.clickListener = clickListener;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showToast("操作成功");
        // The flag is set before fillSalesOrder so that the redraw reads the new value.
        clickListener.activity.orderDetail.setFreezeAmount(true);
        clickListener.activity.fillSalesOrder();
    }
}
