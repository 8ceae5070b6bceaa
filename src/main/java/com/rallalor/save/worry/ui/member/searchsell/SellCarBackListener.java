/*
 * Left header button in normal mode, placed by resetSelection; a click closes the sell-car screen.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

class SellCarBackListener implements View.OnClickListener {

    final MySellcarActivity activity;

    SellCarBackListener(MySellcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
