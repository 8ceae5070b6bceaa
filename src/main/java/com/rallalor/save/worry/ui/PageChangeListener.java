/*
 * Keeps the tab radio group in step with the pager: page 0 checks the sell tab and any other page
 * checks the buy tab, the reverse of TabCheckListener.
 */
package com.rallalor.save.worry.ui;

import android.support.v4.view.ViewPager;

import com.rallalor.save.worry.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final UserDetailsActivity activity;

	PageChangeListener(UserDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.tabGroup.check(position == 0 ? R.id.sell : R.id.buy);
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}
}
