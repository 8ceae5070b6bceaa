/*
 * Launches the search-price screen from the activity behind callback.owner.owner. It then closes
 * that activity with result -1, which equals Activity.RESULT_OK.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    private final PublishCommitCallback callback;

    ConfirmClickListener(PublishCommitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        new SearchCarPriceActivity().startActivity(callback.owner.owner.activity);
        callback.owner.owner.setResult(-1);
        callback.owner.owner.finish();
    }
}
