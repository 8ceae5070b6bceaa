/*
 * Forwards every click to resetPassword on the activity held by its RegisterCallback, no matter
 * which view was tapped.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

/**
 * 注册步骤2：提交新密码和邀请码
 */
class RegisterClickListener2 implements View.OnClickListener {

    final RegisterCallback callback;

    RegisterClickListener2(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.resetPassword();
    }
}
