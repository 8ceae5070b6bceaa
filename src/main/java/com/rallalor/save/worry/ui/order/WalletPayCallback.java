/*
 * Receives the wallet payment result for the pay screen. Success returns RESULT_OK and a missing
 * password returns RESULT_CANCELED, each closing the screen, while other statuses keep it open. A
 * non-empty message is shown as a toast whatever the status.
 */
package com.rallalor.save.worry.ui.order;

import android.app.Activity;

import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;

class WalletPayCallback implements PayResultListener {
	final PayActivity payActivity;

	WalletPayCallback(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onPayResult(PayStatus status, String msg, String orderSn) {
		switch (status) {
		case SUCCESS:
			payActivity.setResult(Activity.RESULT_OK);
			payActivity.finish();
			break;
		case NO_PASSWORD:
			payActivity.setResult(Activity.RESULT_CANCELED);
			payActivity.finish();
			break;
		}
		if (!StringUtils2.isEmpty(msg)) ToastUtil.show(msg);
	}
}
