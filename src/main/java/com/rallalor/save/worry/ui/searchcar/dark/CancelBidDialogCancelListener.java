/*
 * Cancel-button handler for the cancel-search dialog; clicking it runs no code of its own, so no
 * request is sent.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class CancelBidDialogCancelListener implements View.OnClickListener {
    final CancelBidConfirmListener owner;

    CancelBidDialogCancelListener(CancelBidConfirmListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
