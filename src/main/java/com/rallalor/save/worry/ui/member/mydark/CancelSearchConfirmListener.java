/*
 * Runs when the cancel-search dialog is confirmed. It sends the invalidate request for the detail
 * page's bidId, reached through the click listener, with a new loading controller on that page's
 * activity; CancelSearchCallback then reloads the detail.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.widget.LoadingController;

class CancelSearchConfirmListener implements View.OnClickListener {

    final CancelSearchClickListener parent;

    CancelSearchConfirmListener(CancelSearchClickListener parent) {

        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // cancel this blind purchase search
        BlindSearchcarApi.setBlindSearchcarInvalidate(
                String.valueOf(parent.parent.bidId), new CancelSearchCallback(this,
                        new LoadingController(parent.parent.activity)));
    }

}
