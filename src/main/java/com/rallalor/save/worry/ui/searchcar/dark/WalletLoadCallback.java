/*
 * Wallet-load callback from registerLoginReceiver: a non-null wallet sets the activity's usable
 * balance and recomputes the submit button, while a null wallet changes nothing.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.ui.wallet.EntityWallet;
import com.rallalor.save.worry.ui.wallet.payment.WalletCallback;

class WalletLoadCallback implements WalletCallback {
    final SearchCarPriceActivity owner;

    WalletLoadCallback(SearchCarPriceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onWalletLoaded(EntityWallet wallet) {
        if(wallet != null) {
            owner.usableMoney = wallet.getUsableMoney();
            owner.refreshSubmitButton();
        }
    }
}
