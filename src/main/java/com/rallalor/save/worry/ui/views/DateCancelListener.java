/*
 * Click handler for the date picker's cancel action: closes the dialog without notifying its
 * listener.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;

class DateCancelListener implements View.OnClickListener {

    final DatePickerDialog dialog;

    DateCancelListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
