/*
 * Back button of WalletPasswordActivity: at stage 0 it hides the keyboard and closes the screen,
 * and at stage 1 it returns to the first entry.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.helper.ViewUtils2;

class PasswordBackClickListener implements View.OnClickListener {
    final WalletPasswordActivity activity;

    PasswordBackClickListener(WalletPasswordActivity thisArg) {
        activity = thisArg;
    }

    @Override
    public void onClick(View view) {
        if (activity.stage == 0) {
            ViewUtils2.hideKeyboard(activity.activity, new View[]{activity.passwordView});
            activity.finish();
        } else {
            // Stage, firstPassword and the input are reset before initListeners runs, so the
            // header and texts are redrawn for the first entry.
            activity.stage = 0;
            activity.firstPassword = null;
            activity.passwordView.setPassword("");
            activity.initListeners();
        }
    }
}
