/*
 * Confirm action of the resend_hint dialog in PayPasswordActivity. It calls forgetPassword with 5
 * and the account only, and hands the callback sendButton, the view that opened the dialog, rather
 * than the view passed to onClick.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ViewUtils2;

class SendCodeRequestListener implements View.OnClickListener {
    final PayPasswordActivity page;
    final View sendButton;

    SendCodeRequestListener(PayPasswordActivity page, View sendButton) {
        this.page = page;
        this.sendButton = sendButton;
    }

    @Override
    public void onClick(View v) {
        WalletApi.forgetPassword(5, ViewUtils2.getTextOrEmpty(page.accountInput), null, null,
                new SendCodeCountdownCallback(this, sendButton, page.loadingDialog));
    }
}
