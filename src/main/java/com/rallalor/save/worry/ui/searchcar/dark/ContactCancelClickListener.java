/*
 * Finishes the price screen on click. It reaches the screen through the
 * ContactSellerClickListener, ModifyPriceCallback and ActivityHDarkAlterSearchPrice chain.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class ContactCancelClickListener implements View.OnClickListener {

    final ContactSellerClickListener parent;
    ContactCancelClickListener(ContactSellerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.parent.activity.activity.finish();
    }
}
