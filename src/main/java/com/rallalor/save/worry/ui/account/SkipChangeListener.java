/*
 * Cancel handler of the weak-password dialog. It continues to the normal post-login navigation
 * using the callback's own rememberPassword flag.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

/**
 * 跳过修改密码
 */
class SkipChangeListener implements View.OnClickListener {

    final LoginCallback callback;

    SkipChangeListener(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.navigateAfterLogin(callback.rememberPassword);
    }
}
