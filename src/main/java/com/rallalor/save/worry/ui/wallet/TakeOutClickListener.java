/*
 * Starts a new WithdrawRecordActivity helper from ActivityTakeOut on click.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class TakeOutClickListener implements View.OnClickListener {
	
	final ActivityTakeOut owner;
	
	TakeOutClickListener(ActivityTakeOut owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		new WithdrawRecordActivity().startActivity(owner);
	}
}
