/*
 * Opens ActivityMyCards from the add-card prompt with request code 23, which is the code
 * WithdrawActivity.onActivityResult watches to reload the card list.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;

class AddCardConfirmListener implements View.OnClickListener {
    final CardListCallback owner;

    AddCardConfirmListener(CardListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.activity.startActivityForResult(new Intent(owner.owner.activity,
                        ActivityMyCards.class),
                23);
    }
}
