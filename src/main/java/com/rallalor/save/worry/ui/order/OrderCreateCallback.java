/*
 * Handles the create-order response by copying the order number and payment ID from the returned
 * JSON onto the pending OrderBo. It then shows the server message in a confirm dialog whose button
 * starts payment through PayConfirmClickListener.
 */
package com.rallalor.save.worry.ui.order;

import android.view.View;

import com.rallalor.save.worry.entity.OrderBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import org.json.JSONObject;

class OrderCreateCallback extends RequestCallback {
	final OrderSubmitActivity activity;
	final OrderBo order;

	OrderCreateCallback(OrderSubmitActivity activity, View view,
			LoadingController loadingController, OrderBo order) {
		super(view, loadingController);
		this.activity = activity;
		this.order = order;
	}

	@Override
	public void onCommit(ResponseData data) {
		JSONObject json = data.getJsonObject();
		order.setOrderNumber(json.optString("orderNumber"));
		order.setCarorderPaymentID(json.optString("carorderPaymentID"));
		// The listener reads the order and the activity back from this callback, so both must
		// already be set when the dialog opens.
		ToastUtil.showConfirm(activity.mContext, data.getMessage(), new PayConfirmClickListener(this));
	}
}
