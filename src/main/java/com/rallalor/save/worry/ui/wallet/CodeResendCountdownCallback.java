/*
 * When the request succeeds, restarts the 60-second countdown on the page's sendCodeButton and
 * resendView through ViewHelper.startCountdown. It is created by the send_code click in
 * PayPasswordActivity.onClick, and the step and displayed page stay unchanged.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CodeResendCountdownCallback extends RequestCallback {
    final PayPasswordActivity page;

    CodeResendCountdownCallback(PayPasswordActivity page, View view, LoadingController loadingController) {
        super(view, loadingController);
        this.page = page;
    }

    @Override
    public void onCommit(ResponseData rd) {
        ViewHelper.startCountdown(page.activity, page.sendCodeButton, page.resendView, 60);
    }
}
