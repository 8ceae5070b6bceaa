/*
 * Left header button in normal mode, placed by resetSelection; a click closes the search-car
 * screen.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

class SearchCarBackListener implements View.OnClickListener {

    final MySearchcarActivity activity;

    SearchCarBackListener(MySearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
