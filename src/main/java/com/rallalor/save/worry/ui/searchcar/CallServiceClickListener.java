/*
 * Click handler that asks the shared app context to start a call to the service line, using the
 * detail screen's context.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

class CallServiceClickListener implements View.OnClickListener {

    final SearchcarDetailActivity activity;

    CallServiceClickListener(SearchcarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appContext.callService(activity.mContext);
    }

}
