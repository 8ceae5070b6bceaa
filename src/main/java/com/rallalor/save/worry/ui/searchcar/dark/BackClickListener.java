/*
 * Closes the owner's activity when the back control is clicked.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    private final ActivityHDarkAlterSearchPrice owner;

    BackClickListener(ActivityHDarkAlterSearchPrice owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }
}
