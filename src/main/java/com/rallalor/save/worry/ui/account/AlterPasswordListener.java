/*
 * Validates the change-password form when the header button is clicked. If it passes, it calls
 * CarWebApi.modifyPassword with the account from appContext2.getUser_2(), the old and new
 * passwords, and an AlterPasswordCallback. Checks run in field order and stop at the first
 * failure, which focuses that field and sets an error on it.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.solsarix.base.common.Toaster;

class AlterPasswordListener implements View.OnClickListener {

	final AlterPasswordActivity activity;
	AlterPasswordListener(AlterPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// With no network the click does nothing: no error is shown and no request is made.
		if (ToastUtil.isNetworkAvailable(activity.mContext)) {
			if (ViewUtils2.isEmpty(activity.oldPasswordInput)) {
				activity.oldPasswordInput.requestFocus();
				activity.oldPasswordInput.setError(activity.getString(R.string.is_null));
			} else if (!StringUtils2.isValidPassword(ViewUtils2.getTextOrEmpty(activity.newPasswordInput))) {
				activity.newPasswordInput.requestFocus();
				activity.newPasswordInput.setError(activity.getString(R.string.password_invalid));
			} else {
				if (ViewUtils2.isEmpty(activity.confirmPasswordInput)) {
					activity.confirmPasswordInput.requestFocus();
					activity.confirmPasswordInput.setError(activity.getString(R.string.is_null));
				} else {
					String originalPwd = activity.oldPasswordInput.getText().toString();
					String newPwd = activity.newPasswordInput.getText().toString();
					String confirmPwd = activity.confirmPasswordInput.getText().toString();
					// A mismatch only shows a toast, and the confirm field gets no error mark.
					if (!newPwd.equals(confirmPwd)) {
						Toaster.showLong(activity, activity.getString(R.string.two_password_not_equal));
					}else if(newPwd.equals(confirmPwd)){
						// The header's right button and the loading controller go to the callback,
						// which hands both to RequestCallback.
						CarWebApi.modifyPassword(activity.appContext2.getUser_2().getUserAccount(),
								originalPwd,
								newPwd,
								new AlterPasswordCallback(this, activity.header.getRightButton(), activity.loadingDialog));

					}else {
						ToastUtil.showToast(activity.mContext, R.string.two_password_not_equal);
					}
				}

			}
		}
	}


}
