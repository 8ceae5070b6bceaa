/*
 * Close button: calls the activity's openBrandFilter first, then finishes the activity.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final EntrustSearchcarActivity activity;

    CloseClickListener( EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openBrandFilter();
        activity.finish();
    }
}
