/*
 * Confirm-button handler for the cancel-search dialog that requests invalidation of the blind
 * search and hands the reply to CancelBidDialogCallback.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class CancelBidDialogConfirmListener implements View.OnClickListener {
    final CancelBidConfirmListener owner;

    CancelBidDialogConfirmListener(CancelBidConfirmListener listener) {
        super();
        this.owner = listener;
    }

    @Override
    public void onClick(View v) {
        BlindSearchcarApi.setBlindSearchcarInvalidate(String.valueOf(owner.owner.blindSearchCarId) , new CancelBidDialogCallback(this, owner.owner.progressDialog));
    }
}
