/*
 * Asks, for a DarkSearchCarActivity, whether to cancel the bid. Confirming passes to
 * CancelBidClickListener2, and dismissing passes to NoOpClickListener.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class CancelBidClickListener implements View.OnClickListener {
    /**
     * Its activity field supplies the context for both the dialog check and the dialog.
     */
    final DarkSearchCarActivity activity;

    CancelBidClickListener(DarkSearchCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The confirmation appears only when ToastUtil allows a dialog. Confirming passes to
        // CancelBidClickListener2.
        if (ToastUtil.canShowDialog(this.activity.activity)) {
            ToastUtil.showConfirmDialog(this.activity.activity, "确定", "取消", "是否取消竞价？", new CancelBidClickListener2(this), new NoOpClickListener(this));
        }
    }
}
