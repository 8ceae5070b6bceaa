/*
 * Success callback for the next-button request of PayPasswordActivity. It moves the page to step
 * 1, which initListeners maps to flipper child 0, then starts the 60-second resend countdown and
 * writes the hint text.
 */
package com.rallalor.save.worry.ui.wallet;

import android.text.Html;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CodeSentCallback extends RequestCallback {
    final PayPasswordActivity page;

    CodeSentCallback(PayPasswordActivity page, View v, LoadingController loadingController) {
        super(v, loadingController);
        this.page = page;
    }

    @Override
    public void onCommit(ResponseData rd) {
        // step must be set before initListeners, because initListeners reads it to pick the
        // flipper child.
        page.step = 1;
        page.initListeners();
        ViewHelper.startCountdown(page.activity, page.sendCodeButton, page.resendView, 60);
        // The hint is built as HTML so that the current user's account from AppContext appears
        // after the sent_hint string, inside an orange font tag.
        page.hintView.setText(Html.fromHtml(page.getString(R.string.sent_hint)
                + "<font color=\"#fc8944\">"
                + AppContext.getInstance().getUser_2().getUserAccount() + "</font>"));
    }
}
