/*
 * Success callback for the final request sent by PasswordCompleteListener. It shows the
 * update_wallet_pwd toast, calls b() on confirmPasswordInput and finishes PayPasswordActivity,
 * reaching the page through the parent listener.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PasswordCommitCallback extends RequestCallback {
    final PasswordCompleteListener parent;

    PasswordCommitCallback(PasswordCompleteListener parent, LoadingController loadingController) {
        super(loadingController);
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData rd) {
        ToastUtil.toast(R.string.update_wallet_pwd);
        parent.page.confirmPasswordInput.b();
        parent.page.finish();
    }
}
