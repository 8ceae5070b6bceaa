/*
 * On click, records a phone contact with the server for the detail screen's current car number,
 * passing a CallSellerCallback that references this listener.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

import com.rallalor.save.worry.net.CarWebApi;

class CallSellerListener implements View.OnClickListener {
	final SellcarDetailActivity		activity;

	CallSellerListener(SellcarDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		CarWebApi.recordPhone(1, activity.car.getCarNumber(), new CallSellerCallback(this));
	}
}
