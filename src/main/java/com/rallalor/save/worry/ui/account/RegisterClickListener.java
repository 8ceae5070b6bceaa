/*
 * Click handler for the first registration button. It only calls RegisterActivity.register, which
 * checks the form and submits the code.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

/**
 * 注册步骤1：点击注册，输入验证码
 */
class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;
    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 提交注册
        activity.register();
    }
}
