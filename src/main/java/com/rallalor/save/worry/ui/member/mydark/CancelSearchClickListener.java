/*
 * Starts the cancel-search flow from the detail page. If the user is logged in, it shows a confirm
 * dialog whose confirm button runs CancelSearchConfirmListener and whose cancel button runs
 * DismissClickListener.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class CancelSearchClickListener implements View.OnClickListener {

    final MyBidSearchDetailFragment parent;

    CancelSearchClickListener(MyBidSearchDetailFragment parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.checkLogin(parent.activity)) {
            ToastUtil
                    .showConfirmDialog(parent.activity, "确定", "取消", "是否确定取消竞价寻车？",
                            new CancelSearchConfirmListener(this),
                            new DismissClickListener(this));
        }
    }

}
