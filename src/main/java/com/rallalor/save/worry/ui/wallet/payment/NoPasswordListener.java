/*
 * Second click handler of the no-password prompt in WalletFetchCallback; it only reports
 * NO_PASSWORD to the pay listener and opens nothing.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.view.View;

class NoPasswordListener implements android.view.View.OnClickListener {
	
	final WalletFetchCallback callback;

	NoPasswordListener(WalletFetchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		
			callback.payInfo.getListener().onPayResult(
					PayStatus.NO_PASSWORD, "设置密码后，才可使用省心宝袋", null);
		
	}

}
