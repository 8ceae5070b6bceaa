/*
 * Click handler for the cancel-bid button. Once ToastUtil.checkAvailable passes, it asks the user
 * to confirm cancelling the bid, and each dialog choice goes to its own listener built on this
 * one.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class CancelBidClickListener implements View.OnClickListener {

	final DarkMyQuoteDetailActivity page;

	CancelBidClickListener(DarkMyQuoteDetailActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (ToastUtil.checkAvailable(page.activity))
			ToastUtil.showConfirmDialog(page.activity, "确定", "取消", "是否确定取消竞价？", new CancelBidClickListener2(this),
					new NoOpClickListener(this));
	}
}
