/*
 * Starts payment when the user confirms the order-submitted dialog. It first marks the
 * confirm-apply screen RESULT_OK. It then builds a PayActivity with a title, a route text of the
 * form from-city "-" to-city followed by the fee label, and a note made of the log number and the
 * car series. It also passes the car category name, the order number, the order id as a string,
 * the logistics project type and the computed total, and launches it for a result with request
 * code 17.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.app.Activity;
import android.view.View;

import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.ui.order.PayActivity;

class PayLogisticsClickListener implements View.OnClickListener
{
	final SubmitOrderCallback submitCallback;
	
	PayLogisticsClickListener(SubmitOrderCallback submitCallback)
	{
		this.submitCallback = submitCallback;
	}

	@Override
	public void onClick(View v)
	{
		submitCallback.activity.setResult(Activity.RESULT_OK);
		String note = "[物流费用] 支付订单号[" + submitCallback.activity.submitOrder.getLogNumber() + "] " + submitCallback.activity.logisticsQuote.getCarSeries();
		PayActivity activity = new PayActivity("支付物流费用", submitCallback.activity.logisticsQuote.getFromCityName() + "-" 
				+ submitCallback.activity.logisticsQuote.getToCityName() + "的物流费用", note,
				submitCallback.activity.logisticsQuote.getCarCategory().getCategoryName(), submitCallback.activity.submitOrder.getOrderNumber(),
				String.valueOf(submitCallback.activity.submitOrder.getOrderId()), AppConstants.ProjectType.LOGISTICS, submitCallback.activity.total);
		activity.startActivityForResult(submitCallback.activity, 17);
	}

}
