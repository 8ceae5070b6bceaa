/*
 * Enables or blocks quoting once the wallet loads. If usable money is below the search's quote
 * freeze amount, the submit button is greyed out, the header asks for a top-up in red and quotable
 * is cleared. Otherwise the confirm style is applied and quotable is set.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.ui.wallet.EntityWallet;
import com.rallalor.save.worry.ui.wallet.payment.WalletCallback;

class WalletBalanceListener implements WalletCallback {
    final ActivityHDarkSubmitQuote activity;

    WalletBalanceListener(ActivityHDarkSubmitQuote act) {
        activity = act;
    }

    @Override
    public void onWalletLoaded(final EntityWallet wallet) {
        // A null wallet changes nothing, so quotable and the button keep their earlier state.
        if (wallet != null) {
            if (wallet.getUsableMoney() < activity.darkSearch.getQuoteFreezeAmount()) {
                activity.submitButton.setBackgroundColor(activity.getResources().getColor(R.color.text_hint_dark));
                activity.headerText.setText("可用余额不足,立即充值");
                activity.headerText.setTextColor(activity.getResources().getColor(R.color.text_red));
                activity.quotable = false;
            } else {
                activity.submitButton.setBackgroundResource(R.drawable.shape_button_confirm);
                activity.headerText.setText("确认，立即发布");
                activity.headerText.setTextColor(activity.getResources().getColor(R.color.text_white));
                activity.quotable = true;
            }
        }
    }
}
