/*
 * Shows the accessories layout while the button is checked and hides it otherwise.
 */
package com.rallalor.save.worry.ui.sellcar;

import android.view.View;
import android.widget.CompoundButton;

/**
 * shows the accessories layout while checked
 */
class EntrustCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final EntrustSellcarActivity activity;
	
	EntrustCheckedChangeListener(EntrustSellcarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// GONE rather than INVISIBLE, so the hidden layout takes no space and the views after it
		// move up.
		activity.accessoriesLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		
	}

}
