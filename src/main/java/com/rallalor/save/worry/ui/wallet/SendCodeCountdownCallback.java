/*
 * Success callback for the request sent after the user confirms the resend_hint dialog. It
 * restarts the 60-second countdown on the page's sendCodeButton and resendView, reaching
 * PayPasswordActivity through the SendCodeRequestListener that created it, and leaves step
 * unchanged.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SendCodeCountdownCallback extends RequestCallback {
    final SendCodeRequestListener parent;

    SendCodeCountdownCallback(SendCodeRequestListener parent, View v, LoadingController loadingController) {
        super(v, loadingController);
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData rd) {
        ViewHelper.startCountdown(parent.page.activity, parent.page.sendCodeButton, parent.page.resendView, 60);
    }
}
