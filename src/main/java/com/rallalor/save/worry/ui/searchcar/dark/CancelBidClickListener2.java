/*
 * Click handler that sends the cancel-bid request for the activity's blindSearchCarId, passing the
 * activity's progressDialog to CancelBidCallback, which handles the reply.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class CancelBidClickListener2 implements View.OnClickListener {
    final CancelBidClickListener owner;

    CancelBidClickListener2(CancelBidClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BlindSearchcarApi.cancelBlindQuote(String.valueOf(owner.activity.blindSearchCarId),
                new CancelBidCallback(this, owner.activity.progressDialog));
    }
}
