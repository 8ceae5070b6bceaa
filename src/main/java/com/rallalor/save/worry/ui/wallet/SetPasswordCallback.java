/*
 * Finishes WalletPasswordActivity after submitPasswordForMode succeeds and hands the encrypted
 * password back to the caller. On failure it clears the input.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.content.Intent;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SetPasswordCallback extends RequestCallback {
    final WalletPasswordActivity activity;
    final String walletPassword;

    SetPasswordCallback(WalletPasswordActivity thisArg, LoadingController lc, String walletPw) {
        super(lc);
        activity = thisArg;
        walletPassword = walletPw;
    }

    @Override
    public void onCommit(ResponseData requestData) {
        // The caller receives the encrypted password under wallet_pw; setResult comes before
        // finish so the result is delivered.
        Intent intent = new Intent();
        intent.putExtra("wallet_pw", walletPassword);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure(ResponseData data) {
        // Inherited failure handling runs first; the input is cleared only when a response object
        // exists, so null data leaves the entry in place.
        super.onFailure(data);
        if (data != null) {
            activity.passwordView.setPassword("");
        }
    }
}
