/*
 * On click, finishes the screen held in ActivityHDarkAlterSearchPrice's activity field and does
 * nothing else.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {

    final ActivityHDarkAlterSearchPrice activity;
    CloseButtonListener(ActivityHDarkAlterSearchPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.finish();
    }
}
