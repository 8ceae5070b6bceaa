/*
 * Stores the chosen dropdown position as the fragment's status index, then reloads from the first
 * page, replacing the current rows even when the new page is empty.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.ui.views.OnItemSelectedListener;

class StatusFilterListener implements OnItemSelectedListener {

	final MyApplyFragment owner;

	StatusFilterListener(MyApplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int position) {
		owner.statusIndex = position;
		owner.loadApplies(true,true);
	}

}
