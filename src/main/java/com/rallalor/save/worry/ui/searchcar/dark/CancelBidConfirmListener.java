/*
 * Click handler on the dark-search screen that asks the user to confirm cancelling the search; the
 * confirm button goes to CancelBidDialogConfirmListener and the cancel button goes to a listener
 * that does nothing.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class CancelBidConfirmListener implements View.OnClickListener {
    final DarkSearchCarActivity owner;

    CancelBidConfirmListener(DarkSearchCarActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canProceed(owner.activity)) {
            ToastUtil.showConfirmDialog(owner.activity, "确定", "取消", "是否取消寻车？",
                    new CancelBidDialogConfirmListener(this),
                    new CancelBidDialogCancelListener(this));
        }
    }
}
