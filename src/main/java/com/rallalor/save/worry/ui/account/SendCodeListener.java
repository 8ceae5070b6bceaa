/*
 * Send-code handler on the recovery screen. It passes false to sendVerificationCode, so it always
 * requests an SMS code, never a voice code.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

/**
 * 重发验证码
 */
class SendCodeListener implements View.OnClickListener {

	final FindPasswordActivity activity;

	SendCodeListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sendVerificationCode(false);
	}
}
