/*
 * On a successful feedback submit, shows a confirm dialog; its button closes the feedback screen
 * through FinishClickListener. The submit view and the loading controller are passed to the base
 * RequestCallback.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class FeedbackCommitCallback extends RequestCallback
{
	final FeedbackClickListener owner;
	
	FeedbackCommitCallback(FeedbackClickListener clickListener, View submitText, 
			LoadingController loadingController)
	{
		super(submitText, loadingController);
		this.owner = clickListener;
	}

	@Override
	public void onCommit(ResponseData response)
	{
		ToastUtil.showConfirm(owner.activity.mContext, "您的反馈已提交成功。", new FinishClickListener(FeedbackCommitCallback.this));
	}

}
