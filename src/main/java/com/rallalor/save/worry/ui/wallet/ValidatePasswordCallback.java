/*
 * After resetWalletPassword succeeds, sets RESULT_OK without data and closes
 * WalletPasswordActivity; failures use RequestCallback's handling, since onFailure is not
 * overridden.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ValidatePasswordCallback extends RequestCallback {
    final WalletPasswordActivity activity;

    ValidatePasswordCallback(WalletPasswordActivity thisArg, LoadingController lc) {
        super(lc);
        activity = thisArg;
    }

    @Override
    public void onCommit(ResponseData requestData) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
