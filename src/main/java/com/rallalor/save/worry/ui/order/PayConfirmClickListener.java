/*
 * Confirm button of the order-created dialog. It starts payment of the created order from the
 * submission activity, then closes that activity.
 */
package com.rallalor.save.worry.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

class PayConfirmClickListener implements OnClickListener {
	final OrderCreateCallback callback;

	PayConfirmClickListener(OrderCreateCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.order.pay(callback.activity);
		callback.activity.finish();
	}
}
