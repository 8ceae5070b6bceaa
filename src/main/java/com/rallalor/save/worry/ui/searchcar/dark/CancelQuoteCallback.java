/*
 * Handles a successful cancel-quote reply by showing a toast, opening ActivityHDarkSubmitQuote for
 * the same listing ID, and finishing the current screen. It reaches the screen through the
 * CancelQuoteClickListener that created it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.searchcar.dark.quote.ActivityHDarkSubmitQuote;
import com.rallalor.save.worry.widget.LoadingController;

class CancelQuoteCallback extends RequestCallback {

    final CancelQuoteClickListener listener;
    CancelQuoteCallback(final CancelQuoteClickListener listener, final LoadingController dialog) {
        super(dialog);
        this.listener = listener;
    }

    @Override
    public void onCommit(ResponseData e) {
        ToastUtil.showToast(listener.activity.activity, "取消竞价成功");
        // The ID is read from darkSearch when the reply arrives. The next screen is started before
        // the current one finishes.
        new ActivityHDarkSubmitQuote(listener.activity.darkSearch.getBlindSearchcarID()).startActivity(listener.activity.activity);
        listener.activity.activity.finish();
    }
}
