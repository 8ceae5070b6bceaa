/*
 * Submit handler on the recovery screen's second view. It calls submitNewPassword, which checks
 * the new password and sends it.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

/**
 * 点击【确定】，把用户输入的新密码提交
 */
class SubmitPasswordListener implements View.OnClickListener {

	final FindPasswordActivity activity;
	
	SubmitPasswordListener(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitNewPassword();
	}
}
