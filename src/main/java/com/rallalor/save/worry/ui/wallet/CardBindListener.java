/*
 * Handles a pay-password result. Only SUCCESS acts: it asks WalletApi to remove the bound card
 * with the entered password, using the activity's setup button and progress dialog during the
 * request. Other statuses do nothing.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.ui.wallet.payment.PayResultListener;
import com.rallalor.save.worry.ui.wallet.payment.PayStatus;

class CardBindListener implements PayResultListener {
	
	final ActivityMyCards activity;
	
	CardBindListener(ActivityMyCards activity) {
		this.activity = activity;
	}

	@Override
	public void onPayResult(PayStatus status, String code, String pwd) {
		switch (status) {
		case SUCCESS:
			WalletApi.removeBindCard(pwd, new CardBindSuccessCallback(this, activity.setupButton, activity.progressDialog));
			break;
		default:
			break;
		}
	}
}
