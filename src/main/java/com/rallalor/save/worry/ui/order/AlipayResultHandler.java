/*
 * Maps the Alipay payment outcome onto the pay screen's activity result. Success returns
 * RESULT_OK, while canceled, failed or still-processing payments return RESULT_CANCELED, and each
 * of these closes the screen.
 */
package com.rallalor.save.worry.ui.order;

import android.app.Activity;

import com.solsarix.external.alipay.PayHandler;
import com.solsarix.external.alipay.Result;

class AlipayResultHandler extends PayHandler {
	final PayActivity payActivity;

	AlipayResultHandler(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onResponse(PayStatus status, Result result) {
		switch (status) {
		case SUCCESS:
			payActivity.setResult(Activity.RESULT_OK);
			payActivity.finish();
			break;
		case CANCELED:
		case FAILED:
		case PROCESSING:
			payActivity.setResult(Activity.RESULT_CANCELED);
			payActivity.finish();
			break;
		}
	}
}
