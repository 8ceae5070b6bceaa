/*
 * Pay-button handler. It builds a description from the shared order's log number and car series,
 * then starts PayActivity. That call uses the LOGISTICS project type, the total price and request
 * code 0x012, with the owner's activity as the caller.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

import com.rallalor.save.worry.core.AppConstants.ProjectType;
import com.rallalor.save.worry.ui.order.PayActivity;

/**
 * 支付点击事件
 */
class PayFreightClickListener implements View.OnClickListener {
	final LogisticsDetailActivity owner;

	PayFreightClickListener(LogisticsDetailActivity owner) {
	    this.owner = owner;
	} 

	@Override
	public void onClick(View v) {
		// For log number "L1" and series "S", this gives "[物流费用] 支付订单号[L1] S".
		String orderInfo = "[物流费用] 支付订单号[" + owner.order.getLogNumber() + "] "
				+ owner.order.getCarSeries();
		new PayActivity("支付物流费用", owner.order.getFromCity() + "-"
				+ owner.order.getToCity() + "的物流费用", orderInfo, owner.order.getCarCategory(),
				owner.order.getOrderNumber(),
				String.valueOf(owner.order.getOrderId()),
				ProjectType.LOGISTICS, owner.order.getTotalPrice()).startActivityForResult(owner.activity, 0x012);
	}
}
