/*
 * Click handler for the lower-price action on the quote detail page. It opens the price-alter
 * screen for the page's blind-search id and waits for a result, so the detail page reloads when
 * that screen returns.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.ActivityHDarkAlterSearchPrice;

class AlterPriceClickListener implements View.OnClickListener {

	final DarkMyQuoteDetailActivity page;

	AlterPriceClickListener(DarkMyQuoteDetailActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (ToastUtil.checkAvailable(page.activity)){
			// Concatenating with "" turns the blind-search id into the String the screen's
			// constructor takes.
			ActivityHDarkAlterSearchPrice activityHDarkAlterSearchPrice = new ActivityHDarkAlterSearchPrice(
					page.quoteDetail.getBlindSearchcarID()+"");
			// Request code 0x100; DarkMyQuoteDetailActivity.onActivityResult ignores the code and
			// reloads after any return.
			activityHDarkAlterSearchPrice.startActivityForResult(page.activity, 0x100);
		}
	}

}
