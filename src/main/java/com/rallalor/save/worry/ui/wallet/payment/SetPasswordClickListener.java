/*
 * First click handler of WalletFetchCallback's no-password prompt. It reports NO_PASSWORD to the
 * pay listener, then opens WalletPasswordActivity in mode 1 from the paying activity through the
 * instance's startActivity.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.view.View;

import com.rallalor.save.worry.ui.wallet.WalletPasswordActivity;

class SetPasswordClickListener implements android.view.View.OnClickListener {

	final WalletFetchCallback callback;

	SetPasswordClickListener(WalletFetchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

		callback.payInfo.getListener().onPayResult(
				PayStatus.NO_PASSWORD, "设置密码后，才可使用省心宝袋", null);

		WalletPasswordActivity activity = new WalletPasswordActivity();
		activity.mode = 1;
		activity.startActivity(callback.activity);

		
	}

}
