/*
 * Callback for the phone record sent by CarStatusClickListener. A successful reply is ignored, and
 * other outcomes are left to RequestCallback.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class StatusCallback extends RequestCallback {

    final CarStatusClickListener parent;

    StatusCallback(CarStatusClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData result) {
    }

}
