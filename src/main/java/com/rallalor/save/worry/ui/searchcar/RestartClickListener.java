/*
 * Starts a new EntrustSearchcarActivity and then finishes the current one, so the form reopens
 * without the current instance's values.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final EntrustSearchcarActivity activity;

    RestartClickListener( EntrustSearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity( new Intent( activity.mContext, EntrustSearchcarActivity.class));
        activity.finish();
    }
}
