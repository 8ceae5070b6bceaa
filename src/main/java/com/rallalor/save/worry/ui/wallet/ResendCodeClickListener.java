/*
 * Positive action of the leave-confirmation message shown by SendCodeClickListener. It finishes
 * PayPasswordActivity without setting a result.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

class ResendCodeClickListener implements View.OnClickListener {
    final SendCodeClickListener parent;

    ResendCodeClickListener(SendCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.page.finish();
    }
}
