/*
 * When the confirm request in PayPasswordActivity succeeds, sets step 2 and then calls
 * initListeners so that flipper child 2 is shown. The order matters because initListeners reads
 * step.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PaymentDoneCallback extends RequestCallback {
    final PayPasswordActivity page;


    PaymentDoneCallback(PayPasswordActivity page, View v, LoadingController loadingController) {
        super(v, loadingController);
        this.page = page;
    }

    @Override
    public void onCommit(ResponseData rd) {
        page.step = 2;
        page.initListeners();
    }
}
