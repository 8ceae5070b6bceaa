/*
 * Re-enables its stored view on any message, whatever the message holds; with a null view it does
 * nothing.
 */
package com.rallalor.save.worry.net;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ClickEnableHandler extends Handler {

	private View view = null;

	public ClickEnableHandler(View view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (view != null) {
			view.setClickable(true);
		}
	}

}
