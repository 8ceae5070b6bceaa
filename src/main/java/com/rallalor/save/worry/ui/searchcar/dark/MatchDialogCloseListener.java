/*
 * ModifyPriceCallback gives this listener to the match-success dialog. Clicking it finishes the
 * price screen.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class MatchDialogCloseListener implements View.OnClickListener {

    final ModifyPriceCallback parent;
    MatchDialogCloseListener(ModifyPriceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.activity.finish();
    }
}
