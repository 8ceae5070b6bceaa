/*
 * On a successful code check during password recovery, it advances the ViewSwitcher to its next
 * view and shows the server message. nextButton and the loading controller go to RequestCallback.
 */
package com.rallalor.save.worry.ui.account;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class ViewSwitchCallback extends RequestCallback {

	final FindPasswordActivity activity;
	ViewSwitchCallback(FindPasswordActivity activity, View button, LoadingController loadingDialog) {
		super(button, loadingDialog);
		this.activity = activity;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		activity.viewSwitcher.showNext();
		ToastUtil.showLongToast(activity.mContext, response.getMessage());
	}
}
