/*
 * Routes events from the grid password view to WalletPasswordActivity; a ignores its argument, and
 * b acts on the activity's mode.
 */
package com.rallalor.save.worry.ui.wallet;

import com.jungly.gridpasswordview.h;

class PasswordInputListener implements h {
    final WalletPasswordActivity activity;

    PasswordInputListener(WalletPasswordActivity thisArg) {
        activity = thisArg;
    }

    @Override
    public void a(String psw) {
    }

    @Override
    public void b(String psw) {
        // Mode 0 submits at once. In modes 1 and 2 at stage 0, the entry is stored, the view
        // cleared and the screen redrawn for confirmation; at stage 1 nothing happens here. Any
        // other mode closes the screen.
        switch (activity.mode) {
            case 0:
                activity.submitPasswordForMode();
                break;
            case 1:
            case 2:
                if (activity.stage == 0) {
                    activity.stage = 1;
                    activity.firstPassword = activity.passwordView.c();
                    activity.passwordView.setPassword("");
                    activity.initListeners();
                }
                break;
            default:
                activity.finish();
                break;
        }
    }
}
