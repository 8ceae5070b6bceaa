/*
 * Click handler that forwards a tap straight to the detail screen's goToOrderSubmit, which opens
 * order submission.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

class BuyClickListener implements View.OnClickListener {
	final SellcarDetailActivity activity;

	BuyClickListener(SellcarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToOrderSubmit();
	}
}
