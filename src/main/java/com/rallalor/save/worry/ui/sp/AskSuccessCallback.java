/*
 * Callback for the verification record sent by AskClickListener; on success it only writes a debug
 * log line and changes no UI state.
 */
package com.rallalor.save.worry.ui.sp;

import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class AskSuccessCallback extends RequestCallback {
    final AskClickListener clickListener;

    AskSuccessCallback(AskClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        Logger.debug("小宝核实成功");
    }
}
