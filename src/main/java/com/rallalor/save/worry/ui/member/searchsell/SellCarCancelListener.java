/*
 * Left header button in edit mode: it clears the selections, restores the back arrow and returns
 * to normal mode with select-all hidden.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

class SellCarCancelListener implements View.OnClickListener {

    final MySellcarActivity activity;

    SellCarCancelListener(MySellcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSelection();
        activity.showTopButton();
    }
}
