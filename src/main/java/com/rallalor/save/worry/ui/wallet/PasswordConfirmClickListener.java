/*
 * Handles the Done button of the confirmation stage. The entry is matched against the stored first
 * entry. In mode 1 the agreement box must be ticked before resetWalletPassword runs, and other
 * modes call submitBindCardPassword.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class PasswordConfirmClickListener implements View.OnClickListener {
    final WalletPasswordActivity activity;

    PasswordConfirmClickListener(WalletPasswordActivity thisArg) {
        activity = thisArg;
    }

    @Override
    public void onClick(View view) {
        // A null firstPassword counts as a mismatch; on a mismatch only the confirmation input is
        // cleared, and the stored first entry stays.
        if (activity.firstPassword != null && activity.firstPassword.equals(activity.passwordView.c())) {
            if (activity.mode == 1) {
                if (activity.agreeCheckBox.isChecked()) {
                    activity.resetWalletPassword();
                } else {
                    ToastUtil.showToast(activity.activity, "请阅读并同意省心宝袋服务协议");
                }
            } else {
                activity.submitBindCardPassword();
            }
        } else {
            activity.passwordView.setPassword("");
            ToastUtil.showToast(activity.activity, "确认密码输入错误");
        }
    }
}
