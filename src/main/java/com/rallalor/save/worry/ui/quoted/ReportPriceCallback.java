/*
 * Callback handed to CarWebApi.recordVerify by ReportPriceClickListener; it keeps a reference to
 * the listener that created it.
 */
package com.rallalor.save.worry.ui.quoted;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

/** 核实报价回调 */
class ReportPriceCallback extends RequestCallback {
    final ReportPriceClickListener parent;

    ReportPriceCallback(ReportPriceClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData result) {

    }
}
