/*
 * Next-button handler for password recovery. It calls FindPasswordActivity.resetPassword, which
 * checks the phone and code with the server.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

/**
 * 点击【下一步】，提交手机号和验证码
 */
class ResetPasswordListener implements View.OnClickListener {

	final FindPasswordActivity activity;

	ResetPasswordListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetPassword();
	}
}
