/*
 * Lets a viewer call a quote's publisher: only when ToastUtil.canCall allows it, a call dialog
 * opens with the publisher's connect phone, and its listener sends CarWebApi.recordPhone through
 * QuoteNumberRequestListener.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;

/** 联系报价方 */
class PhoneCallClickListener implements View.OnClickListener {
	final QuotedDetailsActivity activity;

	PhoneCallClickListener(QuotedDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (ToastUtil.canCall(activity.mContext)) {
			ToastUtil.showCallDialog(activity.mContext,
					activity.quotedPrice.getQuoteUserConnectPhone(),
					activity.getString(R.string.text_submit_request_phone),
					new QuoteNumberRequestListener(this));
		}
	}
}
