/*
 * Click handler attached to the low-balance prompt by WalletFetchCallback. It opens ActivityPutIn
 * from the activity that started the payment and reports no result to the pay listener.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.wallet.ActivityPutIn;

class GoRechargeListener implements android.view.View.OnClickListener {

	final WalletFetchCallback callback;

	GoRechargeListener(WalletFetchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(callback.activity, ActivityPutIn.class);
		callback.activity.startActivity(intent);
		

	}

}
