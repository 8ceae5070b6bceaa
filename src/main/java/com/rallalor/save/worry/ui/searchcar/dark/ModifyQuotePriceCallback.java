/*
 * Handles a successful quote-price change. It parses the reply as
 * ActivityHDarkAlterSearchPrice.modifyBlindQuotePrice and passes the result straight to the
 * screen's showBidResult, which does all the display.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ModifyQuotePriceCallback extends RequestCallback  {

    final ActivityHDarkAlterSearchPrice activity;
    ModifyQuotePriceCallback(ActivityHDarkAlterSearchPrice activity,
                             final LoadingController dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData e) {
        ActivityHDarkAlterSearchPrice.modifyBlindQuotePrice modifyBlindQuotePrice =
                e.getData(ActivityHDarkAlterSearchPrice.modifyBlindQuotePrice.class);
        activity.showBidResult(modifyBlindQuotePrice);
    }
}
