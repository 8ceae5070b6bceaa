/*
 * ModifyPriceCallback gives this listener to the not-matched dialog. Clicking it finishes the
 * price screen, just like MatchDialogCloseListener.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class NotMatchCloseListener implements View.OnClickListener {

    final ModifyPriceCallback parent;
    NotMatchCloseListener(ModifyPriceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.activity.activity.finish();
    }
}
