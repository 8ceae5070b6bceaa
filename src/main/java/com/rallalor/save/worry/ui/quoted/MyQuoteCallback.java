/*
 * Handles the reply to a request for the user's existing quote on the quote submit screen. A
 * parsed quote hides the state view and fills the form from it; an empty result shows a toast and
 * then the screen header instead.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.widget.LoadingController;

class MyQuoteCallback extends RequestCallback {

    final QuotedPriceSubmitActivity activity;
    MyQuoteCallback(QuotedPriceSubmitActivity activity,LoadingController loadingController){
        super(loadingController);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData e) {
        MyQuote myQuote = e.getObject(MyQuote.class);
        if(myQuote != null){
            activity.stateView.setVisibility(View.GONE);
            activity.fillFromQuote(myQuote);
        }
        else {
            ToastUtil.showToast(activity.activity, R.string.empty_quote_tip);
            activity.showHeader();
        }
    }

    @Override
    public void onFailure() {
        // The base failure handling runs first, then the header is shown, just as in the
        // empty-result branch of onCommit.
        super.onFailure();
        activity.showHeader();
    }
}
