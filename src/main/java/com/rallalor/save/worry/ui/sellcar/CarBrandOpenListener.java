/*
 * Opens the brand chooser from the entrust-sale screen and waits for its result, which comes back
 * to that activity under request code 987.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.ui.chooser.CarBrandActivity;

/**
 * 打开品牌
 *
 */
class CarBrandOpenListener implements View.OnClickListener {
	final EntrustSellcarActivity activity;
	
	CarBrandOpenListener(EntrustSellcarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext, CarBrandActivity.class);
		activity.startActivityForResult(intent, 987);
	}
}
