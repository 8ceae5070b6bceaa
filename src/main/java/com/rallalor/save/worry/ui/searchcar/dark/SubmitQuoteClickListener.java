/*
 * Click handler on the bid screen that opens ActivityHDarkSubmitQuote for the screen's carId, but
 * only when ToastUtil.canProceed allows it.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.quote.ActivityHDarkSubmitQuote;

class SubmitQuoteClickListener implements View.OnClickListener {
    final ActivityHDarkScanBid activity;

    SubmitQuoteClickListener(ActivityHDarkScanBid activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ToastUtil.canProceed(activity.activity)) {
            // The carId is passed as a string, and the result comes back under request code 778.
            new ActivityHDarkSubmitQuote(String.valueOf(activity.carId)).startActivityForResult(activity.activity, 778);
        }
    }
}
