/*
 * Request callback for the last registration step: on a committed response it toasts the server's
 * message, then finishes RegisterActivity with RESULT_OK and the user name and password it was
 * built with.
 */
package com.rallalor.save.worry.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/**
 * 注册完成：hands the new account's name and password back to the login screen, which logs in
 * with them.
 */
class RegisterCommitCallback extends RequestCallback {

    final RegisterActivity activity;
    final String userName;
    final String password;

    RegisterCommitCallback(RegisterActivity activity, View button, LoadingController loadingDialog,
                           String userName, String password) {
        super(button, loadingDialog);
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    /**
     * The button and loading dialog go to RequestCallback through super; only the commit path is
     * handled here.
     */
    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showLongToast(activity.mContext, response.getMessage());
        Intent data = new Intent();
        data.putExtra("userName", userName);
        data.putExtra("password", password);
        // The result has to be set before finish so the caller gets RESULT_OK and these extras.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
