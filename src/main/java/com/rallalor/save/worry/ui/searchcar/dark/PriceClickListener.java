/*
 * Forwards a click to the screen's submitBlindPrice, so all submit logic lives in
 * ActivityHDarkAlterSearchPrice rather than here.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class PriceClickListener implements View.OnClickListener {

    final ActivityHDarkAlterSearchPrice activity;
    PriceClickListener(ActivityHDarkAlterSearchPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitBlindPrice();
    }
}
