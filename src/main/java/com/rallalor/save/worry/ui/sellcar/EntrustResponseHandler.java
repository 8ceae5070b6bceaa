/*
 * Handles the reply to the entrust-sale request. The base callback gets the loading controller,
 * and on success the server's message is shown with a listener that closes the activity.
 */
package com.rallalor.save.worry.ui.sellcar;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

/**
 * 委托出售的回调
 *
 */
class EntrustResponseHandler extends RequestCallback {
	final EntrustSellcarActivity activity;

	EntrustResponseHandler(EntrustSellcarActivity activity, LoadingController loading) {
		super(loading);
		this.activity = activity;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		// The activity stays open until the user confirms this message.
		ToastUtil.showMessage(activity.mContext, response.getMessage(), new EntrustDismissClickListener(this));
	}
	
}
