/*
 * Closes the price-change screen on click by finishing the screen held in
 * ActivityHDarkAlterSearchPrice's activity field.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {

    final ActivityHDarkAlterSearchPrice activity;
    BackClickListener2(ActivityHDarkAlterSearchPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.activity.finish();
    }
}
