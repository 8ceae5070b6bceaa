/*
 * On a successful order submit, stores the returned SubmitOrder on the confirm-apply screen. It
 * then shows a confirm dialog whose button leads to payment through PayLogisticsClickListener.
 * submitOrder must be set before that click, because the payment step reads its log number, order
 * number and order id.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SubmitOrderCallback extends RequestCallback
{
	final ActivityLogisticsConfirmApply activity;
	
	SubmitOrderCallback(ActivityLogisticsConfirmApply applyActivity, View submitButton, LoadingController loadingController)
	{
		super(submitButton, loadingController);
		this.activity = applyActivity;
	}

	@Override
	public void onCommit(ResponseData response)
	{
		activity.submitOrder = response.getObject(ActivityLogisticsConfirmApply.SubmitOrder.class);
		ToastUtil.showConfirm(activity.mContext, "您的订单提交成功，我们会尽快联系您！", new PayLogisticsClickListener(SubmitOrderCallback.this));
	}

}
