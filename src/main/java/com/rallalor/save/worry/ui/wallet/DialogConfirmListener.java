/*
 * Commit-button handler for AddCardDialog. It calls submitCard on the dialog's ActivityAddCard,
 * and this listener does not dismiss the dialog itself.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final AddCardDialog _this;
    final ActivityAddCard activity;

    DialogConfirmListener(AddCardDialog _this, ActivityAddCard activity) {
        this._this = _this;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        _this.activity.submitCard();
    }
}
