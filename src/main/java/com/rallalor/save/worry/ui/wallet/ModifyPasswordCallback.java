/*
 * When a password change from WalletPasswordActivity succeeds, shows an app toast saying the
 * password was changed and closes the screen without setting a result.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ModifyPasswordCallback extends RequestCallback {
    final WalletPasswordActivity activity;

    ModifyPasswordCallback(WalletPasswordActivity thisArg, LoadingController lc) {
        super(lc);
        activity = thisArg;
    }

    @Override
    public void onCommit(ResponseData requestData) {
        ToastUtil.showAppToast("密码修改成功");
        activity.finish();
    }
}
