/*
 * Receives the reply to CarNumberClickListener's phone-record request and ignores it on success.
 * Failure handling stays with RequestCallback.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class EmptyCallback extends RequestCallback {
    final CarNumberClickListener listener;

    EmptyCallback(CarNumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCommit(ResponseData data) {

    }
}
