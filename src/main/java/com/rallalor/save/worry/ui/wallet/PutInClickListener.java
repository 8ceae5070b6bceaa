/*
 * Opens the ActivityPutInRecord list from ActivityPutIn when the bound view is clicked.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;

class PutInClickListener implements View.OnClickListener {
	
	final ActivityPutIn owner;
	
	PutInClickListener(ActivityPutIn owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner.mContext, ActivityPutInRecord.class));
	}
}
