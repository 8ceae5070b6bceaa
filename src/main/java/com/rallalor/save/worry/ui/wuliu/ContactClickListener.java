/*
 * Header click handler that passes the owning detail screen's activity to
 * LogisticsApi.fetchContactNumber.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.view.View;

/**
 * 联系我们点击事件
 */
class ContactClickListener implements View.OnClickListener {
	final LogisticsDetailActivity owner;

	ContactClickListener(LogisticsDetailActivity owner) {
	    this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		LogisticsApi.fetchContactNumber(owner.activity);
	}
}
