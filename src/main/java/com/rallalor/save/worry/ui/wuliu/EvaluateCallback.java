/*
 * Request callback for submitting an order rating. On success it shows a toast and calls finish on
 * the RatingHelper it was created with.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class EvaluateCallback extends RequestCallback {
    final RatingHelper parent;

    EvaluateCallback(RatingHelper ratingHelper, View view, LoadingController loadingController) {
        // The view and the loading controller go to RequestCallback.
        super(view, loadingController);
        parent = ratingHelper;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.show("评价成功");
        parent.finish();
    }
}
