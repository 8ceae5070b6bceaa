/*
 * Cancel-button handler for AddCardDialog that only dismisses the dialog and leaves the inputs of
 * ActivityAddCard as they were.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final AddCardDialog _this;
    final ActivityAddCard activity;

    DialogDismissListener(AddCardDialog _this, ActivityAddCard activity) {
        this._this = _this;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        _this.dismiss();
    }
}
