/*
 * Validates the add-card form of ActivityAddCard and opens AddCardDialog once every field required
 * for the chosen card type is filled. Checks run in a fixed order, and the first empty field shows
 * its toast and ends the click.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;

/**
 * 添加卡
 */
class AddCardClickListener implements View.OnClickListener {

    final ActivityAddCard owner;

    AddCardClickListener(ActivityAddCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When ToastUtil.checkAvailable rejects the context, the click does nothing at all: no
        // toast and no dialog.
        if (!ToastUtil.checkAvailable(owner.mContext)) {
            return;
        }
        if (ViewUtils2.isEmpty(owner.cardNumberInput)) {
            ToastUtil.showToast("请输入开户名");
        } else {
            // Type 1 needs only nameInput beyond the first field. Any other type needs the bank,
            // branch and phone inputs, checked in that order.
            if (owner.cardType == 1) {
                if (ViewUtils2.isEmpty(owner.nameInput)) {
                    ToastUtil.showToast("请输入支付宝账号");
                    return;
                }
            } else {
                if (ViewUtils2.isEmpty(owner.bankInput)) {
                    ToastUtil.showToast("请输入开户银行");
                    return;
                }
                if (ViewUtils2.isEmpty(owner.branchInput)) {
                    ToastUtil.showToast("请输入开户行分行");
                    return;
                }
                if (ViewUtils2.isEmpty(owner.phoneInput)) {
                    ToastUtil.showToast("请输入卡号");
                    return;
                }
            }
            // Reached only when none of the checks above returned early.
            new AddCardDialog(owner, owner.mContext).show();
        }
    }

}
