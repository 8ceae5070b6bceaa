/*
 * Stores the wallet's usable money on the search activity and rechecks the submit button. A null
 * wallet is ignored.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.ui.wallet.EntityWallet;
import com.rallalor.save.worry.ui.wallet.payment.WalletCallback;

class WalletResultListener implements WalletCallback {
    private final SearchCarPriceActivity owner;

    WalletResultListener(SearchCarPriceActivity searchActivity) {
        this.owner = searchActivity;
    }

    @Override
    public void onWalletLoaded(EntityWallet wallet) {
        if (wallet != null) {
            owner.usableMoney = wallet.getUsableMoney();
            owner.refreshSubmitButton();
        }
    }
}
