/*
 * Receives the quote request's response for the order submission screen. A parsed QuotedPrice is
 * stored on the activity and shown by fillQuote, while a missing quote or a failed request closes
 * the screen.
 */
package com.rallalor.save.worry.ui.order;

import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class OrderCommitCallback extends RequestCallback {
	final OrderSubmitActivity activity;

	OrderCommitCallback(OrderSubmitActivity activity, LoadingController lc) {
		super(lc);
		this.activity = activity;
	}

	@Override
	public void onCommit(ResponseData data) {
		QuotedPrice qp = data.getObject(QuotedPrice.class);
		if (qp == null) {
			activity.finish();
		} else {
			activity.quotedPrice = qp;
			activity.fillQuote();
		}
	}

	@Override
	public void onFailure() {
		// The base failure handling runs before the screen closes.
		super.onFailure();
		activity.finish();
	}
}
