/*
 * Closes the ActivityPutInUp screen when the success alert's button is clicked.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class PutInUpDoneListener implements View.OnClickListener {
	
	final PutInUpCallback owner;
	
	PutInUpDoneListener(PutInUpCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.owner.finish();
	}
}
