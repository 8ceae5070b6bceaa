/*
 * Click handler passed as the second listener of the low-balance prompt in WalletFetchCallback; it
 * reports CANCEL to the payment's result listener with no data.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.view.View;

class CancelRechargeListener implements android.view.View.OnClickListener {

	final WalletFetchCallback callback;

	CancelRechargeListener(WalletFetchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

		callback.payInfo.getListener()
				.onPayResult(PayStatus.CANCEL, "取消充值", null);

	}

}
