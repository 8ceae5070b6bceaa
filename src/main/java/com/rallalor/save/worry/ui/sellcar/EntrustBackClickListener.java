/*
 * Click handler that submits the entrust-sale form through the activity, with no network check
 * before it.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

/**
 * 点击后提交
 *
 */
class EntrustBackClickListener implements View.OnClickListener {
	final EntrustSellcarActivity activity;
	
	EntrustBackClickListener(EntrustSellcarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submit();
	}
}
