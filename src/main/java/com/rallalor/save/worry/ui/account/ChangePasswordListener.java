/*
 * Confirm handler of the weak-password dialog shown after login. It opens AlterPasswordActivity
 * with FLAG_ACTIVITY_NEW_TASK and finishes the login screen, so navigateAfterLogin does not run on
 * this path.
 */
package com.rallalor.save.worry.ui.account;

import android.content.Intent;
import android.view.View;

/**
 * 用户点击修改密码
 */
class ChangePasswordListener implements View.OnClickListener {

    final LoginCallback callback;
    ChangePasswordListener(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(callback.activity, AlterPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
