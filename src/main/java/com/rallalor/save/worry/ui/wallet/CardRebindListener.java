/*
 * Handles a pay-password result. On SUCCESS it sends step 1 of the card change with the password
 * and hands the same password to CardRebindCallback. Other statuses are ignored.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;

class CardRebindListener implements PayResultListener {
	
	final ActivityMyCards activity;
	
	CardRebindListener(ActivityMyCards activity) {
		this.activity = activity;
	}

	@Override
	public void onPayResult(PayStatus status, String code, String pwd) {
		switch (status) {
		case SUCCESS:
			WalletApi.modifyBindCardStep(1, pwd, new CardRebindCallback(this, pwd));
			break;
		default:
			break;
		}
	}
}
