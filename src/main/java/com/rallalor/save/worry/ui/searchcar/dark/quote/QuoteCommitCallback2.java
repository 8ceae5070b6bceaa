/*
 * Request callback that, on success, converts the response into the EntityDarkSearch for the
 * submit-quote screen, fills the screen's details and hides its state view.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.searchcar.dark.EntityDarkSearch;
import com.rallalor.save.worry.widget.LoadingController;

class QuoteCommitCallback2 extends RequestCallback {
    final ActivityHDarkSubmitQuote activity;

    QuoteCommitCallback2(ActivityHDarkSubmitQuote act, LoadingController loadingController) {
        super(loadingController);
        activity = act;
    }

    @Override
    public void onCommit(final ResponseData responseData) {
        activity.darkSearch = responseData.toEntity(EntityDarkSearch.class);
        // The converted entity is stored on the screen before fillDetails runs.
        activity.fillDetails();
        activity.stateView.setVisibility(View.GONE);
    }
}
