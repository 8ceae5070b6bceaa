/*
 * Receives the reply to the mark-read request from the detail screen. onCommit takes no action, so
 * the screen stays as it is when the server answers.
 */
package com.rallalor.save.worry.ui.message;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

/**
 * Callback passed to setNoticeRead by MessageDetailActivity.
 */
class MessageDetailCallback extends RequestCallback {
	final MessageDetailActivity activity;

	MessageDetailCallback(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCommit(ResponseData data) {

	}
}
