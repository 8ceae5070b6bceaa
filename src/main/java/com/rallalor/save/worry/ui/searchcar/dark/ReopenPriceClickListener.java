/*
 * Restarts the price screen on click. It opens a new ActivityHDarkAlterSearchPrice for the same
 * darkSearch ID and then finishes the current one, so the screen is rebuilt from that ID.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class ReopenPriceClickListener implements View.OnClickListener {

    final ActivityHDarkAlterSearchPrice activity;
    ReopenPriceClickListener(ActivityHDarkAlterSearchPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new ActivityHDarkAlterSearchPrice(activity.darkSearch.getBlindSearchcarID()).startActivity(activity.activity);
        activity.activity.finish();
    }
}
