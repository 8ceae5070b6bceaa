/*
 * Click handler for the view-bid button. It opens the bid viewing screen with the car id and the
 * input-car flag as intent extras, then waits for a result, which reloads the page.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.searchcar.dark.ActivityHDarkScanBid;

class ViewBidClickListener implements View.OnClickListener {

	final DarkMyQuoteDetailActivity page;

	ViewBidClickListener(DarkMyQuoteDetailActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (ToastUtil.checkAvailable(page.activity)){
			ActivityHDarkScanBid activityHDarkScanBid = new ActivityHDarkScanBid();
			// carId is parsed here, so it must be a decimal integer string; otherwise
			// Integer.parseInt throws NumberFormatException.
			activityHDarkScanBid.getIntent().putExtra("carId", Integer.parseInt(page.carId));
			activityHDarkScanBid.getIntent().putExtra("isInput", page.quoteDetail.isInputCar());
			activityHDarkScanBid.startActivityForResult(page.activity, 0x100);
		}

	}

}
