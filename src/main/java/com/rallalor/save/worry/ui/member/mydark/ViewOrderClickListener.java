/*
 * Click handler for the order button shown after a successful bid. It opens the buy detail screen
 * for the order id in quoteDetail with plain startActivity, so returning triggers no reload.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;

class ViewOrderClickListener implements View.OnClickListener {
	final DarkMyQuoteDetailActivity page;

	ViewOrderClickListener(DarkMyQuoteDetailActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (ToastUtil.checkAvailable(page.activity))
			new MyBuyDetailActivity(page.quoteDetail.getDarkPoolOderId()).startActivity(page.activity);
	}
}
