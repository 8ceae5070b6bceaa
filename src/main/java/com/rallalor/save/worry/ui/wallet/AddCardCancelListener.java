/*
 * Closes the withdrawal screen when the user declines the add-card prompt that CardListCallback
 * shows. It reaches the activity through the callback's owner field.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class AddCardCancelListener implements View.OnClickListener {

    final CardListCallback owner;

    AddCardCancelListener(CardListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.finish();
    }
}
