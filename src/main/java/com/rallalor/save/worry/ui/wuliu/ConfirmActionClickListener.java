/*
 * Confirm-button handler for an order action. When clicked, it calls LogisticsApi.handleOrder with
 * the owning screen's orderId, an empty string and the stored position. The call carries an
 * OrderActionCallback tied to the screen's loading dialog.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

class ConfirmActionClickListener implements View.OnClickListener {
    final LogisticsDetailActivity owner;
	final int position;
	final String content;

	ConfirmActionClickListener(LogisticsDetailActivity owner,int position,String content) {
	    this.owner = owner;
	    this.position = position;
	    this.content = content;
	}

	@Override
	public void onClick(View v) {
		LogisticsApi.handleOrder(owner.orderId, "", position,
				new OrderActionCallback(this,owner.loadingDialog));
	}
}
