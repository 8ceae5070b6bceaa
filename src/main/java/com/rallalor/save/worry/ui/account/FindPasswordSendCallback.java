/*
 * After a recovery code request succeeds, it shows the server message as a long toast and starts
 * FindPasswordActivity's countdown. Only the loading controller is passed to RequestCallback, with
 * no button.
 */
package com.rallalor.save.worry.ui.account;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class FindPasswordSendCallback extends RequestCallback {

	final FindPasswordActivity activity;
	
	FindPasswordSendCallback(FindPasswordActivity activity, LoadingController loadingDialog) {
		super(loadingDialog);
		this.activity = activity;
	}
	
	@Override
	public void onCommit(ResponseData response) {
		// 显示成功消息
		ToastUtil.showLongToast(activity.mContext, response.getMessage());

		// 开始倒计时
		activity.startCountDown();
	}
}
