/*
 * Switches the add-card form's cardType between 1 and 2 and reruns initListeners so the form is
 * set up for the new type.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class CardTypeToggleListener implements View.OnClickListener {
	
	final ActivityAddCard owner;
	
	CardTypeToggleListener(ActivityAddCard owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Any value other than 1 becomes 1.
		owner.cardType = owner.cardType == 1 ? 2 : 1;
		owner.initListeners();
	}
}
