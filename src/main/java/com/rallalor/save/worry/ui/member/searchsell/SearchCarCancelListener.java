/*
 * Left header button in edit mode: it clears every check, brings back the back arrow and returns
 * to normal mode with select-all hidden.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

class SearchCarCancelListener implements View.OnClickListener {

    final MySearchcarActivity activity;

    SearchCarCancelListener(MySearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSelection();
        activity.showTopButton();
    }
}
