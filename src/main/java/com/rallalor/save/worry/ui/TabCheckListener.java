/*
 * Moves the pager to page 0 when the sell tab is checked and to page 1 for buy, and ignores any
 * other id, mirroring PageChangeListener.
 */
package com.rallalor.save.worry.ui;

import android.widget.RadioGroup;

import com.rallalor.save.worry.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final UserDetailsActivity activity;

	TabCheckListener(UserDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.sell:
				activity.viewPager.setCurrentItem(0);
				break;
			case R.id.buy:
				activity.viewPager.setCurrentItem(1);
				break;
		}
	}
}
