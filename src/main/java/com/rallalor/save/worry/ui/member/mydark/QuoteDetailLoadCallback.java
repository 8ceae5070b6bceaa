/*
 * Completion callback for the quote detail request. In onCommit it turns the response into an
 * EntityDarkMyQuoteDetail, stores it on the page, redraws the page and hides the state view.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class QuoteDetailLoadCallback extends RequestCallback {

	final DarkMyQuoteDetailActivity page;

	QuoteDetailLoadCallback(DarkMyQuoteDetailActivity page, LoadingController controller) {
		super(controller);
		this.page = page;
	}

	@Override
	public void onCommit(ResponseData data) {
		// Assigned before showDetail runs, because showDetail and every button listener read
		// page.quoteDetail.
		page.quoteDetail = data.toEntity(EntityDarkMyQuoteDetail.class);
		page.showDetail();
		page.stateView.setVisibility(View.GONE);
	}

}
