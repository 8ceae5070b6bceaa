/*
 * Toggles the merchant's collect state by requesting the opposite of the current one, and finishes
 * the activity if no shopper has loaded yet.
 */
package com.rallalor.save.worry.ui;

import android.view.View;

class CollectClickListener implements View.OnClickListener {
	final UserDetailsActivity activity;

	CollectClickListener(UserDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.shopper == null) {
			activity.finish();
		} else {
			activity.toggleCollect(!activity.shopper.isCollect());
		}
	}
}
