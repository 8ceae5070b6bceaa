/*
 * Gets the result of WalletManager.getWallet; the value is null when the load failed or found no
 * wallet.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import com.rallalor.save.worry.ui.wallet.EntityWallet;

public interface WalletCallback {

	public void onWalletLoaded(EntityWallet wallet);

}
