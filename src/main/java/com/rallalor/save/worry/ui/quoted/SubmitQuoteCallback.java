/*
 * Handles the server reply after a quote is submitted by showing its message in a dialog whose
 * button, through RetryClickListener, brings the submit screen's header back.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.widget.LoadingController;

class SubmitQuoteCallback extends RequestCallback{

    final QuotedPriceSubmitActivity activity;
    SubmitQuoteCallback(QuotedPriceSubmitActivity activity,View view,LoadingController controller){
        super(view,controller);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData e) {
        ToastUtil.showMessageDialog(activity.activity,e.getMessage(),new RetryClickListener(this));
    }
}
