/*
 * Finishes the ActivityAddCard reached through ModifyCardCommitCallback. setResult comes before
 * finish so that the OK result is delivered.
 */
package com.rallalor.save.worry.ui.wallet;

import android.app.Activity;
import android.view.View;

class ModifyCardFinishListener implements View.OnClickListener {
    final ModifyCardCommitCallback _this;

    ModifyCardFinishListener(ModifyCardCommitCallback _this) {
        this._this = _this;
    }

    @Override
    public void onClick(View v) {
        _this.activity.setResult(Activity.RESULT_OK);
        _this.activity.finish();
    }
}
