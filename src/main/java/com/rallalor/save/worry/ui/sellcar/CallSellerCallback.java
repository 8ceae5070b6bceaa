/*
 * Request callback for the seller-call record request; it keeps the listener that issued it and
 * does nothing on commit.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class CallSellerCallback extends RequestCallback {
	final CallSellerListener	callListener;

	CallSellerCallback(CallSellerListener listener) {
		callListener = listener;
	}

	@Override
	public void onCommit(ResponseData data) {
	}

}
