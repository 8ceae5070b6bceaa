/*
 * Serves the two car-list tabs from the activity's tabFragments. The count is fixed at 2, so the
 * list must be built with two entries before this adapter is set, which showShopper does.
 */
package com.rallalor.save.worry.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class UserPagerAdapter extends FragmentPagerAdapter {
	final UserDetailsActivity activity;

	UserPagerAdapter(UserDetailsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int i) {
		// Returns the same prebuilt instances rather than creating fragments here.
		return activity.tabFragments.get(i);
	}
}
