/*
 * Receives the reply to PasswordDialog's WalletApi.sxbPay call for non-DARK orders. On success it
 * reports SUCCESS with empty data and closes the dialog. On failure it runs the base handling and,
 * if a reply arrived, clears the entered password.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PayCallback extends RequestCallback {

	final PasswordDialog dialog;

	PayCallback(PasswordDialog dialog, LoadingController controller) {

		super(controller);
		this.dialog = dialog;

	}

	@Override
	public void onCommit(ResponseData data) {

		dialog.payInfo.getListener().onPayResult(
				PayStatus.SUCCESS, "支付成功", "");
		dialog.dismiss();

	}

	@Override
	public void onFailure(ResponseData data) {

		super.onFailure(data);

		if (data != null) {
			dialog.passwordView.setPassword("");
		}

	}

}
