/*
 * Retries loading the sign-in state when its view is clicked, delegating to
 * IntegralActivity.loadSignInState.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

class IntegralRetryListener implements View.OnClickListener {

    final IntegralActivity activity;

    IntegralRetryListener(IntegralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadSignInState();
    }

}
