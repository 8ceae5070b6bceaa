package com.rallalor.save.worry.api;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/**
 * A request callback for calls whose answer carries nothing the caller reads: onSuccess runs when
 * the server accepts the request.
 */
public abstract class AbstractWebCallback extends RequestCallback {

    public AbstractWebCallback(LoadingController loadingController) {
        super(loadingController);
    }

    /** The view stays unclickable until the request has finished. */
    public AbstractWebCallback(View view, LoadingController loadingController) {
        super(view, loadingController);
    }

    protected abstract void onSuccess();

    @Override
    public void onCommit(ResponseData responseData) {
        onSuccess();
    }
}
