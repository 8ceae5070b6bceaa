/*
 * Handles a successful cancel request: it shows a toast, sets RESULT_OK on CancelOrderActivity and
 * finishes it, so the caller receives an OK result. The loading controller is passed to the base
 * RequestCallback.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.app.Activity;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CancelOrderCallback extends RequestCallback
{
	final CancelOrderActivity owner;
	
	CancelOrderCallback(CancelOrderActivity activity, LoadingController loadingController)
	{
		super(loadingController);
		this.owner = activity;
	}

	@Override
	public void onCommit(ResponseData response)
	{
		ToastUtil.showMessage(owner.activity, "取消订单成功");
		owner.setResult(Activity.RESULT_OK);
		owner.finish();
	}

}
