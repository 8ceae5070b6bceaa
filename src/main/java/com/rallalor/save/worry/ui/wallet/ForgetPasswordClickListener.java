/*
 * Lets the forgot-password hint in verify mode start PayPasswordActivity for a result with request
 * code 0x2FD, then closes the password screen.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
    final WalletPasswordActivity activity;

    ForgetPasswordClickListener(WalletPasswordActivity thisArg) {
        activity = thisArg;
    }

    @Override
    public void onClick(View view) {
        (new PayPasswordActivity()).startActivityForResult(activity.activity, 0x2FD);
        activity.finish();
    }
}
