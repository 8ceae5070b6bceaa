/*
 * Runs after the proof upload succeeds. It shows an alert with a fixed success message, and the
 * alert's button closes ActivityPutInUp through PutInUpDoneListener.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class PutInUpCallback extends RequestCallback {
	
	final ActivityPutInUp owner;
	
	PutInUpCallback(ActivityPutInUp owner, View progressView, LoadingController loadingController) {
		super(progressView, loadingController);
		this.owner = owner;
	}
	
	@Override
	public void onCommit(ResponseData data) {
		ToastUtil.showAlert(owner.mContext, "提交凭证成功", new PutInUpDoneListener(this));
	}
}
