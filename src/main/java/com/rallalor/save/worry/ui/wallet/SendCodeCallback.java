/*
 * Handles a successful request for the SMS verification code on the withdrawal screen. It confirms
 * with a toast, locks the send button, starts the CountdownHandler loop and shows a hint naming
 * the user's account.
 */
package com.rallalor.save.worry.ui.wallet;

import android.text.Html;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SendCodeCallback extends RequestCallback {

    final WithdrawActivity owner;

    SendCodeCallback(WithdrawActivity owner, LoadingController dialog) {
        super(dialog);
        this.owner = owner;
    }

    @Override
    public void onCommit(ResponseData rd) {
        ToastUtil.showToast("获取成功，请注意查收短信");
        // Disabled here and re-enabled only by CountdownHandler once the count goes below zero, so
        // the button cannot be pressed during the countdown.
        owner.sendCodeButton.setEnabled(false);
        owner.countdownHandler
                .sendEmptyMessage(AppConstants.COUNT_DOWN);
        ViewHelper.setVisible(owner.codeHintText, true);
        // The hint string is followed by the account wrapped in a font tag, and the whole text is
        // parsed as HTML, so the account appears in that colour.
        owner.codeHintText.setText(Html.fromHtml(owner
                .getString(R.string.hint_withdraw_code)
                + "<font color=\"#fc8944\">"
                + AppContext.getInstance().getUser_2().getUserAccount()
                + "</font>"));
    }
}
