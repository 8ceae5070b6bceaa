/*
 * Click handler that does nothing; it only keeps a reference to a CancelBidClickListener.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final CancelBidClickListener parent;

    NoOpClickListener(CancelBidClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {

    }

}
