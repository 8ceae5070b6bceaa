/*
 * Handler for the right header button in normal mode: it enters edit mode, puts a cancel button on
 * the left and shows select-all.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

class SearchCarDoneListener implements View.OnClickListener {

    final MySearchcarActivity activity;

    SearchCarDoneListener(MySearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDoneButton();
        activity.showCancelButton();
        activity.selectAllButton.setVisibility(View.VISIBLE);
    }
}
