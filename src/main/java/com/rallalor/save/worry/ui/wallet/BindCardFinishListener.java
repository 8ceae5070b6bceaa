/*
 * Click handler that finishes the activity held by an AddCardCallback with RESULT_OK, so the
 * caller's onActivityResult receives an OK result.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.view.View;

class BindCardFinishListener implements View.OnClickListener {
    final AddCardCallback _this;

    BindCardFinishListener(AddCardCallback _this) {
        this._this = _this;
    }

    @Override
    public void onClick(View v) {
        _this.activity.setResult(Activity.RESULT_OK);
        _this.activity.finish();
    }
}
