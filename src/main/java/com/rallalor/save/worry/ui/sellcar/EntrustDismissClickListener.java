/*
 * Closes the entrust-sale activity, reached through the response handler, when the message shown
 * after a successful submit is confirmed.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;

/**
 * 按确认之后关闭页面
 */
class EntrustDismissClickListener implements View.OnClickListener {
	final EntrustResponseHandler owner;
	
	EntrustDismissClickListener(EntrustResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.finish();
	}
	
}
