/*
 * Click handler of WalletLoadCallback's no-password prompt. It opens WalletPasswordActivity in
 * mode 1 from the stored context; unlike the payment-flow variant, it reports no pay result.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.view.View;

import com.rallalor.save.worry.ui.wallet.WalletPasswordActivity;

class SetPasswordFromLoadListener implements android.view.View.OnClickListener {

	final WalletLoadCallback callback;

	SetPasswordFromLoadListener(WalletLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

		WalletPasswordActivity activity = new WalletPasswordActivity();
		activity.mode = 1;
		activity.startActivity(callback.context);

		
	}

}
