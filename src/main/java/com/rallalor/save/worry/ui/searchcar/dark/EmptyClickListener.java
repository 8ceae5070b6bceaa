/*
 * Click listener whose onClick does nothing. It never uses the screen reference it stores.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ActivityHDarkAlterSearchPrice activity;
    EmptyClickListener(ActivityHDarkAlterSearchPrice activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
