/*
 * Forwards a click on the verification submit control to
 * IdentityVerifiedActivity.submitVerification; the listener keeps no state beyond that activity
 * reference.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

class IdentitySubmitListener implements View.OnClickListener {

    final IdentityVerifiedActivity activity;

    IdentitySubmitListener(IdentityVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitVerification();
    }

}
