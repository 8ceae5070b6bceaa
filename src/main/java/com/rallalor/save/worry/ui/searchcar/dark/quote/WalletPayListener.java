/*
 * Places the bid after the wallet payment step returns. The submit button is made clickable again
 * for every status, and only SUCCESS sends a request. Input-car searches bid with a fixed amount;
 * others bid with the position read from the price-scale view. Both bids send the source location,
 * distance and payment password, and each request's callback passes the result to showQuoteResult.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.ui.views.ScrollController;
import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;

class WalletPayListener implements PayResultListener {
    final ActivityHDarkSubmitQuote activity;
    final String amount;

    WalletPayListener(ActivityHDarkSubmitQuote act, String amountMoney) {
        activity = act;
        amount = amountMoney;
    }

    @Override
    public void onPayResult(final PayStatus payStatus, String errorMsg, final String password) {
        activity.submitButton.setClickable(true);
        switch (payStatus) {
            case SUCCESS:
                if (activity.darkSearch.isInputCar()) {
                    // The amount is a decimal string scaled by 10000 and truncated to int; for
                    // example "2.5" becomes 25000.
                    BlindSearchcarApi.bidForBlindSearchcarMeiGui(activity.darkSearch.getBlindSearchcarID(), (int) (StringUtils2.toFloat(amount) * 10000), activity.carSourceLocationName, activity.carSourceLocationId, password, activity.shopToYardDistance, new QuoteSuccessCallback(this, activity.submitButton, activity.loadingDialog));
                } else {
                    // buildPriceInfo supplies the progress, scroll factor and offset sent with the
                    // ZhongGui bid.
                    ScrollController controller = activity.hangQiView.buildPriceInfo();
                    BlindSearchcarApi.bidForBlindSearchcarZhongGui(activity.darkSearch.getBlindSearchcarID(),
                            controller.getProgress(), controller.getSignedScrollFactor(), controller.getSignedOffset(), activity.carSourceLocationName, activity.carSourceLocationId, password, activity.shopToYardDistance, new QuoteSuccessNoViewCallback(this, activity.loadingDialog));
                }
                break;
            default:
                break;
        }
    }
}
