/*
 * Handles the pay screen's header right button by reporting RESULT_CANCELED to the caller and
 * closing the screen, the same as the back key.
 */
package com.rallalor.save.worry.ui.order;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class CancelClickListener implements OnClickListener {
	final PayActivity payActivity;

	CancelClickListener(PayActivity payActivity) {
		this.payActivity = payActivity;
	}

	@Override
	public void onClick(View view) {
		payActivity.setResult(Activity.RESULT_CANCELED);
		payActivity.finish();
	}
}
