/*
 * Click handler for the bid-again button. It opens the quote submission screen for the page's
 * blind-search id with request code 0x100, so the detail page reloads when that screen returns.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.quote.ActivityHDarkSubmitQuote;

class ResubmitBidClickListener implements View.OnClickListener {

	final DarkMyQuoteDetailActivity page;

	ResubmitBidClickListener(DarkMyQuoteDetailActivity page) {
		this.page = page;
	}


	@Override
	public void onClick(View v) {
		if (ToastUtil.checkAvailable(page.activity))
			new ActivityHDarkSubmitQuote(page.quoteDetail.getBlindSearchcarID()+"").startActivityForResult(page.activity, 0x100);
	}
}
